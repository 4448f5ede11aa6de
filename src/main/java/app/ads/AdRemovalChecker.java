/*
 * Guards c_2.p0, which calls show on the interstitial without checking it first.
 */
package app.ads;

import b.g.b.c_2;

public class AdRemovalChecker {

    /** Whether a loaded interstitial is ready to show. */
    public static boolean isInterstitialReady() {
        return c_2.interstitial != null && c_2.interstitial.isLoaded();
    }
}
