package c.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the store's billing service behind b_2.g (the store is not rebuilt). It lists the
 * in-app product "remove_ads" and answers unpaid: a buy ends as USER_CANCELED (1) with no
 * purchase. Only a test's own call may mark the item owned (a buy then answers 7), have the next
 * buy return a purchase (data and signature), or hold every call until released.
 */
public class StoreService {

    public static final String PRODUCT = "remove_ads";

    private static boolean owned;
    private static String nextData;
    private static String nextSignature;
    private static boolean held;
    private static final Object LOCK = new Object();

    private final Context context;

    public StoreService(Context context) {
        this.context = context;
    }

    public static void markOwned(boolean isOwned) {
        owned = isOwned;
    }

    public static void returnNextPurchase(String data, String signature) {
        nextData = data;
        nextSignature = signature;
    }

    public static void hold(boolean hold) {
        synchronized (LOCK) {
            held = hold;
            LOCK.notifyAll();
        }
    }

    private static void waitWhileHeld() throws InterruptedException {
        synchronized (LOCK) {
            while (held) {
                LOCK.wait();
            }
        }
    }

    public Bundle getSkuDetails(String packageName, String type, Bundle query) throws InterruptedException {
        waitWhileHeld();
        ArrayList<String> details = new ArrayList<>();
        List<String> skus = query.getStringArrayList("ITEM_ID_LIST");
        if ("inapp".equals(type) && skus != null && skus.contains(PRODUCT)) {
            details.add("{\"productId\":\"" + PRODUCT + "\",\"type\":\"inapp\",\"price\":\"$0.99\","
                    + "\"title\":\"Remove Ads\",\"skuDetailsToken\":\"store-token\"}");
        }
        Bundle reply = new Bundle();
        reply.putInt("RESPONSE_CODE", 0);
        reply.putStringArrayList("DETAILS_LIST", details);
        return reply;
    }

    public Bundle c1(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
        return buyIntent(sku);
    }

    public Bundle X0(int apiVersion, String packageName, List<String> oldSkus, String sku, String type, String payload) {
        return buyIntent(sku);
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        return buyIntent(sku);
    }

    private Bundle buyIntent(String sku) {
        Bundle reply = new Bundle();
        if (!PRODUCT.equals(sku)) {
            reply.putInt("RESPONSE_CODE", 4);
        } else if (owned) {
            reply.putInt("RESPONSE_CODE", 7);
            reply.putString("DEBUG_MESSAGE", "Item is already owned.");
        } else {
            reply.putInt("RESPONSE_CODE", 0);
            Intent purchase = new Intent(context, ProxyBillingActivity.class);
            reply.putParcelable("BUY_INTENT",
                    PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        }
        return reply;
    }

    /** The outcome of the buy that the billing activity carries back; used once. */
    public static Bundle takeOutcome() {
        Bundle outcome = new Bundle();
        if (nextData != null) {
            outcome.putInt("RESPONSE_CODE", 0);
            outcome.putString("INAPP_PURCHASE_DATA", nextData);
            outcome.putString("INAPP_DATA_SIGNATURE", nextSignature);
            nextData = null;
            nextSignature = null;
        } else {
            outcome.putInt("RESPONSE_CODE", 1);
            outcome.putString("DEBUG_MESSAGE", "User canceled.");
        }
        return outcome;
    }
}
