/*
 * Drives the remove-ads button against the StoreService test store and checks each outcome by the
 * latest toast, the button's visibility and the kept "remove_ad" flag. It also counts interstitial
 * log lines to check that ads appear only while that flag is true. resetStore puts the store's
 * owned, next-purchase and hold settings back after each test so none carries into the next.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import b.g.b.c_2;

import c.a.a.a.StoreService;
import c.e.b.b.a.Interstitial;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends AppCase {

    @After
    public void resetStore() {
        StoreService.markOwned(false);
        StoreService.returnNextPurchase(null, null);
        StoreService.hold(false);
    }

    void assertAdsStayOn() {
        assertEquals(View.VISIBLE, phone.activity().s.getVisibility());
        // Reading with default true means a flag never written also counts as ads on.
        assertTrue(c_2.K("remove_ad", true));
    }

    @Test
    public void removeAdsIsUnpaidAndTheButtonStays() throws Exception {
        phone.perform("tap remove_ads");
        assertEquals("Billing can't done!!!", ShadowToast.getTextOfLatestToast());
        assertAdsStayOn();
    }

    @Test
    public void anOwnedItemHidesTheButtonAndTurnsAdsOff() throws Exception {
        StoreService.markOwned(true);
        phone.perform("tap remove_ads");
        assertEquals("You already purchased this feature!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, phone.activity().s.getVisibility());
        assertFalse(c_2.K("remove_ad", true));
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyLeavesAdsOn() throws Exception {
        // A purchase whose signature does not verify with the key the activity holds.
        StoreService.returnNextPurchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}", "c2lnbmF0dXJl");
        phone.perform("tap remove_ads");
        assertAdsStayOn();
        // No toast at all, so a failed signature check is silent to the user.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aQueryWithTheStoreNotConnectedCannotQuery() throws Exception {
        // Ends the connection the activity opened, so the following query has no store to reach.
        phone.activity().t.endConnection();
        phone.perform("tap remove_ads");
        assertEquals("Cannot Query Product!!!", ShadowToast.getTextOfLatestToast());
        assertAdsStayOn();
    }

    @Test
    public void aQueryThatTimesOutCannotQuery() {
        // hold leaves the query unanswered.
        StoreService.hold(true);
        phone.activity().s.performClick();
        // Moves the main looper clock 31 seconds, so work posted on it with a delay in that span
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Cannot Query Product!!!", ShadowToast.getTextOfLatestToast());
        assertAdsStayOn();
    }

    /**
     * Counts exact matches only, among all messages logged under Interstitial.TAG.
     */
    int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Interstitial.TAG)) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aLoadedPageShowsTheInterstitialWhileAdsAreOnAndTheNextLoads() throws Exception {
        // Kept so the test can see that showing it led to a new one.
        Interstitial first = c_2.interstitial;
        search("alice");
        assertEquals(1, logged("Interstitial shown"));
        // A different object means a fresh interstitial replaced the one that was shown.
        assertNotSame(first, c_2.interstitial);
        assertTrue(c_2.interstitial.isLoaded());

        // With the flag off, the count stays at 1 after the next search, so no interstitial was
        // shown for bob.
        c_2.m0("remove_ad", false);
        search("bob");
        assertEquals(1, logged("Interstitial shown"));
    }
}
