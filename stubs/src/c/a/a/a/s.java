package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.purchase.PurchaseResultHandler;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the purchase receiver: hands each purchase outcome that the billing activity
 * broadcasts to its handler a_4.
 */
public final class s extends BroadcastReceiver {

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final t b;
    public final PurchaseResultHandler a_4;

    public s(t owner, PurchaseResultHandler handler) {
        b = owner;
        a_4 = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        int code = c.e.b.b.e.e.a.d(extras, "BillingClient");
        // Only the single INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE extras are read here. The
        // billing library also reads the INAPP_PURCHASE_DATA_LIST form.
        String data = extras == null ? null : extras.getString("INAPP_PURCHASE_DATA");
        List<Purchase> purchases = data == null ? null
                : Collections.singletonList(new Purchase(data, extras.getString("INAPP_DATA_SIGNATURE")));
        a_4.handlePurchaseResult(new e_2(code, c.e.b.b.e.e.a.e(extras, "BillingClient")), purchases);
    }
}
