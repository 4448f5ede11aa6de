/*
 * Turns a purchase result into the ad state. When ads are removed it calls c_2.m0("remove_ad",
 * false) and hides the activity's view s; otherwise it only shows a toast. Code 0 with a non-empty
 * list needs at least one purchase for which c_2.u0 returns true, while code 0 with a null list
 * removes ads directly. Code 7 toasts and still removes ads, and any other code toasts and
 * returns.
 */
package app.purchase;

import android.widget.Toast;

import b.g.b.c_2;

import c.a.a.a.e_2;

import com.android.billingclient.api.Purchase;
import com.brotherapps.inprofilepicturesaver.activities.MainActivity;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class PurchaseResultHandler {
   public final MainActivity activity;

   public PurchaseResultHandler(MainActivity activity) {
      this.activity = activity;
   }

   public final void handlePurchaseResult(e_2 billingResult, List<Purchase> purchases) {
      MainActivity activity = this.activity;

      activity.getClass();
      try {
         int response_code = billingResult.a;
         if (response_code == 0) {
            boolean isVerified = false;
            // An empty list leaves isVerified false and returns; only a null list skips the check.
            if (purchases != null) {
               Iterator itr = purchases.iterator();

               while(itr.hasNext()) {
                  Purchase purchase = (Purchase)itr.next();
                  String purchaseData = purchase.a;
                  String dataSignature = purchase.b;
                  // Reset for each purchase, so an IOException leaves the current one counted as
                  // false.
                  isVerified = false;

                  try {
                     isVerified = c_2.u0(activity.u, purchaseData, dataSignature);
                  } catch (IOException ignored) { }

                  // The loop stops at the first purchase for which c_2.u0, given activity.u and
                  // the purchase's a and b fields, returns true.
                  if (isVerified) break;
               }

               // Without a verified purchase the ads stay
               if (!isVerified) return;
            }
         } else {
            switch(response_code) {
               case 7:
                  Toast.makeText(activity, "You already purchased this feature!!!", 1).show();
                  break;
               default:
                  Toast.makeText(activity,"Billing can't done!!!", 1).show();
                  return;
            }
         }

         c_2.m0("remove_ad", false);
         activity.s.setVisibility(8);
      } catch (Exception e) {
         Toast.makeText(activity,"Billing can't done, Please try again later or update the application!!!", 1).show();
         e.printStackTrace();
      }
   }
}
