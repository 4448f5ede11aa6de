/*
 * Responds to a product query result by building a purchase request for the "remove_ads" item and
 * starting ProxyBillingActivity with the BUY_INTENT the request returns. The callback a(e_2, List)
 * checks the matching SkuDetails and fills a d_2 parameter object. It then applies the client's
 * capability flags and hands one of three Callables (x, y or h_2) to clientBilling.d with 5000.
 * Finally it reads the result Bundle from the Future that call returns. A response code of zero
 * starts the activity, and any other code is handled inline with toasts. Every other failure ends
 * in handlePurchaseResult on clientBilling.d.b.a_4 with a null purchase list.
 */
package app.purchase;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import b.g.b.c_2;

import app.util.TextUtil;

import c.a.a.a.b_2;
import c.a.a.a.d_2;
import c.a.a.a.e_2;
import c.a.a.a.g_2;
import c.a.a.a.h_2;
import c.a.a.a.p;
import c.a.a.a.x;
import c.a.a.a.y;
import c.e.b.b.e.e.a;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.brotherapps.inprofilepicturesaver.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * u.run casts its listener to BillingFlow and calls a with p.k and a null list, so this class must
 * be the g_2 given to u.
 */
public class BillingFlow implements g_2{
    /**
     * Supplies the billing client from its field t, the launching Intent read for PROXY_PACKAGE,
     * and the Context for the purchase Intent.
     */
    public final MainActivity activity;

    public BillingFlow(MainActivity activity){
        this.activity = activity;
    }

    /**
     * Only a result whose code a is 0 with a non-null list goes on; anything else, including the
     * null list from u, shows the "Cannot Query Product" toast. Each entry whose a() equals
     * "remove_ads" gets its own purchase attempt, so two such entries would start two flows; other
     * entries are ignored.
     */
    public void a(e_2 result, List<SkuDetails> skuDetails) {
        if(result.a == 0 && skuDetails != null) {
            for(SkuDetails skuDetail: skuDetails) {
                if(skuDetail.a().equals("remove_ads")) {
                    // The list holds exactly one entry here, so the empty check cannot fire and
                    // the size > 1 block is skipped.
                    ArrayList<SkuDetails> skuDetailsParams = new ArrayList<>();
                    skuDetailsParams.add(skuDetail);
                    d_2 params;
                    if (skuDetailsParams.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }

                    // A null element throws IllegalArgumentException before any of its fields is
                    // read.
                    for (SkuDetails checkedDetails : skuDetailsParams) {
                        if (checkedDetails == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }

                    // With several SKUs, all must share the first entry's b() and c() values; the
                    // first mismatch throws IllegalArgumentException, which this callback does not
                    // catch.
                    if (skuDetailsParams.size() > 1) {
                        SkuDetails firstDetails = (SkuDetails)skuDetailsParams.get(0);
                        String firstType = firstDetails.b();
                        Iterator typeIterator = skuDetailsParams.iterator();

                        while(typeIterator.hasNext()) {
                            SkuDetails otherDetails = (SkuDetails)typeIterator.next();
                            if (!firstType.equals(otherDetails.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }

                        String firstPackage = firstDetails.c();
                        Iterator packageIterator = skuDetailsParams.iterator();

                        while(packageIterator.hasNext()) {
                            SkuDetails otherDetails = (SkuDetails)packageIterator.next();
                            if (!firstPackage.equals(otherDetails.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }

                    // Field a is true when the first entry's c() is non-empty, g holds the list,
                    // and b, c, d, e, f and h stay null, zero or false. Because of this,
                    // oldSkuFromParams below is null and only a can make hasExtraParams true.
                    params = new d_2();
                    params.a = !((SkuDetails)skuDetailsParams.get(0)).c().isEmpty();
                    params.b = null;
                    params.e = null;
                    params.c = null;
                    params.d = null;
                    params.f = 0;
                    params.g = skuDetailsParams;
                    params.h = false;

                    // The client is taken from the activity's field t; a different type there
                    // throws ClassCastException, and a null t fails at the a() call.
                    b_2 clientBilling = (b_2) this.activity.t;
                    e_2 resultOK;
                    // The label lets the offer-token check jump straight to the final
                    // handlePurchaseResult call with resultOK already set, skipping the request
                    // entirely.
                    label334: {
                        // If a() on the client is false, no request is built and the result is
                        // p.j.
                        if (!clientBilling.a()) {
                            resultOK = p.j;
                        } else {
                            // This copy of params.g supplies, from its first element, the SKU type
                            // here and, later, the id and c() value sent with the request.
                            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll(params.g);
                            SkuDetails skuDetails1 = skuDetailsList.get(0);
                            String skuType = skuDetails1.b();
                            // A "subs" item needs flag i on the client; otherwise the result is
                            // p.l and no request is made.
                            if (skuType.equals("subs") && !clientBilling.i) {
                                a.b("BillingClient", "Current client doesn't support subscriptions.");
                                resultOK = p.l;
                            } else {
                                String oldSkuFromParams = params.c;
                                // Replacing an old SKU needs flag j; without it the result is p.m.
                                if (oldSkuFromParams != null && !clientBilling.j) {
                                    a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                    resultOK = p.m;
                                } else {
                                    Bundle extraParams;
                                    boolean hasExtraParams;
                                    // Any non-default optional field counts as an extra parameter.
                                    // For example, a first SKU whose c() is "x" makes params.a
                                    // true, so flag l is then required or the result becomes p.f.
                                    if (params.h || params.b != null || params.e != null || params.f != 0 || params.a) {
                                        hasExtraParams = true;
                                    } else {
                                        hasExtraParams = false;
                                    }

                                    if (hasExtraParams && !clientBilling.l) {
                                        a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                        resultOK = p.f;
                                    } else {
                                        // A single SKU always passes this check; more than one
                                        // needs flag o, otherwise the result is p.n.
                                        if (skuDetailsList.size() <= 1 || clientBilling.o) {
                                            Future<Bundle> bundleFuture;
                                            String skuListInfo = "";

                                            int i;
                                            // Builds a comma-separated text of the SKUs' string
                                            // forms for the messages below; entries A and B give
                                            // "A, B", with no separator after the last one.
                                            for(i = 0; i < skuDetailsList.size(); ++i) {
                                                String prefix = String.valueOf(skuListInfo);
                                                String item = String.valueOf(skuDetailsList.get(i));
                                                skuListInfo = TextUtil.appendTwo((new StringBuilder(prefix.length() + item.length())), prefix, item);
                                                if (i < skuDetailsList.size() - 1) {
                                                    skuListInfo = TextUtil.concatTwo(String.valueOf(skuListInfo), ", ");
                                                }
                                            }

                                            // The capacity adds 41 to the SKU text and type
                                            // lengths, which is 28 characters for "Constructing
                                            // buy intent for " plus 13 for ", item type: ".
                                            a.a("BillingClient", (new StringBuilder(TextUtil.lengthPlus(String.valueOf(skuListInfo), 41) + skuType.length()))
                                                    .append("Constructing buy intent for ").append(skuListInfo).append(", item type: ").append(skuType).toString());
                                            // With flag l the extras Bundle is filled and x is
                                            // used. Without it, y is chosen when an old SKU is
                                            // given and h_2 otherwise, and neither of those gets
                                            // extras.
                                            if (clientBilling.l) {
                                                extraParams = new Bundle();
                                                // Flags m and q must both be true for the
                                                // "enablePendingPurchases" extra, while m alone
                                                // affects the buy type chosen below.
                                                boolean enablePendingPurchases = clientBilling.m;
                                                boolean pendingPurchasesFlag = clientBilling.q;
                                                String playBillingLibraryVersion = clientBilling.b;
                                                extraParams.putString("playBillingLibraryVersion", playBillingLibraryVersion);
                                                // The loop counter i is reused to hold the proration
                                                // mode; zero leaves the "prorationMode" key out.
                                                i = params.f;
                                                if (i != 0) {
                                                    extraParams.putInt("prorationMode", i);
                                                }

                                                // Each optional string is added only when non-empty,
                                                // so a null or empty value leaves its key absent
                                                // from the Bundle.
                                                if (!TextUtils.isEmpty(params.b)) {
                                                    extraParams.putString("accountId", params.b);
                                                }

                                                if (!TextUtils.isEmpty(params.e)) {
                                                    extraParams.putString("obfuscatedProfileId", params.e);
                                                }

                                                // Flag h adds "vr" and also selects buy type 7 below
                                                // when neither earlier rule applies.
                                                if (params.h) {
                                                    extraParams.putBoolean("vr", true);
                                                }

                                                if (!TextUtils.isEmpty(params.c)) {
                                                    extraParams.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{params.c})));
                                                }

                                                if (!TextUtils.isEmpty(params.d)) {
                                                    extraParams.putString("oldSkuPurchaseToken", params.d);
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("oldSkuPurchaseId", null);
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("paymentsSessionData", null);
                                                }

                                                // Both flags are needed, so m alone does not add the
                                                // key.
                                                if (enablePendingPurchases && pendingPurchasesFlag) {
                                                    extraParams.putBoolean("enablePendingPurchases", true);
                                                }

                                                // These are parallel lists with one slot per SKU in
                                                // list order, so index k in each refers to the same
                                                // SKU. Each flag records whether any SKU had a
                                                // non-empty or non-zero value, and a list is sent
                                                // only when its flag is set.
                                                ArrayList<String> skuToken = new ArrayList();
                                                ArrayList<String> skuOfferIdTokenList = new ArrayList();
                                                ArrayList<String> skuOfferIdList = new ArrayList();
                                                ArrayList<Integer> skuOfferTypeList = new ArrayList();
                                                boolean skuOfferIdTokenDataFound = false;
                                                boolean skuOfferIdDataFound = false;
                                                int skuOfferTypeDataFound = 0;

                                                for(Iterator detailsIterator = skuDetailsList.iterator(); detailsIterator.hasNext(); ) {
                                                    SkuDetails skuDetails2 = (SkuDetails) detailsIterator.next();
                                                    // skuDetailsToken is read from the parsed field b
                                                    // and added only when non-empty, so this list can be
                                                    // shorter than the other three.
                                                    if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                                        skuToken.add(skuDetails2.b.optString("skuDetailsToken"));
                                                    }

                                                    // offer_id_token is read by parsing the raw string
                                                    // in field a again; if parsing throws, the token
                                                    // stays "" and the SKU still gets its slot.
                                                    String originalJson = skuDetails2.a;
                                                    String offerIdToken = "";

                                                    try {
                                                        offerIdToken = (new JSONObject(originalJson)).optString("offer_id_token");
                                                    } catch (JSONException e) {
                                                    }

                                                    String offerId = skuDetails2.b.optString("offer_id");
                                                    // optInt returns 0 when offer_type is missing, so
                                                    // only a non-zero type sets the flag below.
                                                    int optInt = skuDetails2.b.optInt("offer_type");
                                                    skuOfferIdTokenList.add(offerIdToken);
                                                    skuOfferIdTokenDataFound |= !TextUtils.isEmpty(offerIdToken);
                                                    skuOfferIdList.add(offerId);
                                                    skuOfferIdDataFound |= !TextUtils.isEmpty(offerId);
                                                    skuOfferTypeList.add(optInt);
                                                    // The int flag is ORed with 1 for a non-zero type
                                                    // and with 0 otherwise, so it stays 0 only when
                                                    // every SKU had type 0.
                                                    skuOfferTypeDataFound |= optInt != 0 ? 1 : 0;
                                                }

                                                // Added only if at least one SKU had a token; the
                                                // empty list is never sent.
                                                if (!skuToken.isEmpty()) {
                                                    extraParams.putStringArrayList("skuDetailsTokens", skuToken);
                                                }

                                                // Offer-id tokens need flag o; without it resultOK
                                                // becomes p.g and the break skips the request and
                                                // goes straight to handlePurchaseResult.
                                                if (skuOfferIdTokenDataFound) {
                                                    if (!clientBilling.o) {
                                                        resultOK = p.g;
                                                        break label334;
                                                    }

                                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokenList);
                                                }

                                                if (skuOfferIdDataFound) {
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdList);
                                                }

                                                if (skuOfferTypeDataFound != 0) {
                                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypeList);
                                                }

                                                // True when the first SKU's c() is non-empty. It
                                                // adds "skuPackageName" and, together with flag p_2,
                                                // selects buy type 15.
                                                boolean hasSuffix = !TextUtils.isEmpty(skuDetails1.c());
                                                if (hasSuffix) {
                                                    extraParams.putString("skuPackageName", skuDetails1.c());
                                                }

                                                if (!TextUtils.isEmpty(null)) {
                                                    extraParams.putString("accountName", null);
                                                }

                                                // Only SKUs after the first go into additionalSkus,
                                                // by their a() value, since the first SKU is passed
                                                // to x directly.
                                                if (skuDetailsList.size() > 1) {
                                                    ArrayList<String> varArgs = new ArrayList(skuDetailsList.size() - 1);

                                                    for(int index = 1; index < skuDetailsList.size(); ++index) {
                                                        varArgs.add(((SkuDetails)skuDetailsList.get(index)).a());
                                                    }

                                                    extraParams.putStringArrayList("additionalSkus", varArgs);
                                                }

                                                // When the activity's launching Intent carries
                                                // PROXY_PACKAGE, that name is sent along with its
                                                // installed version, read through the PackageManager
                                                // of clientBilling.e. If the package is not
                                                // installed, the version becomes the text "package
                                                // not found".
                                                if (!TextUtils.isEmpty(this.activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = this.activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                    extraParams.putString("proxyPackage", proxyPackage);

                                                    try {
                                                        String proxyPackageVersion = clientBilling.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName;
                                                        extraParams.putString("proxyPackageVersion", proxyPackageVersion);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        extraParams.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }

                                                // The first matching rule wins: flag p_2 with a
                                                // non-empty c() gives 15, else flag m gives 9, else
                                                // h gives 7, else 6. For example, with p_2 false and
                                                // m true the type is 9.
                                                int continuousService;
                                                if (clientBilling.p_2 && hasSuffix) {
                                                    continuousService = 15;
                                                } else if (enablePendingPurchases) {
                                                    continuousService = 9;
                                                } else if (params.h) {
                                                    continuousService = 7;
                                                } else {
                                                    continuousService = 6;
                                                }

                                                // x receives the chosen buy type, the first SKU, its
                                                // type and the extras Bundle. The Future returned by
                                                // clientBilling.d is read below with its own 5000 ms
                                                // wait.
                                                bundleFuture = clientBilling.d((Callable) (new x(clientBilling, continuousService, skuDetails1, skuType, params, extraParams)), 5000L, (Runnable) null);
                                            } else if (oldSkuFromParams != null) {
                                                // y needs params.c for the SKU being replaced.
                                                bundleFuture = clientBilling.d(new y(clientBilling, params, skuDetails1), 5000L, (Runnable) null);
                                            } else {
                                                bundleFuture = clientBilling.d(new h_2(clientBilling, skuDetails1, skuType), 5000L, (Runnable) null);
                                            }

                                            try {
                                                // Waits at most 5000 ms, and extraParams is reused
                                                // to hold the result Bundle. The response code is
                                                // taken from it with a.d under the "BillingClient"
                                                // tag.
                                                extraParams = bundleFuture.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = a.d(extraParams, "BillingClient");
                                                a.e(extraParams, "BillingClient");
                                                // Only code 0 starts ProxyBillingActivity, which
                                                // receives the BUY_INTENT PendingIntent from the
                                                // result under the same key. The continue then moves
                                                // to the next SKU without calling
                                                // handlePurchaseResult.
                                                if (responseCode == 0) {
                                                    Intent intent = new Intent(this.activity, ProxyBillingActivity.class);
                                                    PendingIntent pendingIntent = (PendingIntent) extraParams.getParcelable("BUY_INTENT");
                                                    intent.putExtra("BUY_INTENT", pendingIntent);
                                                    this.activity.startActivity(intent);
                                                    continue;
                                                }

                                                a.b("BillingClient", (new StringBuilder(52))
                                                        .append("Unable to buy item, Error response code: ")
                                                        .append(responseCode).toString());

                                                // A failed response code is handled like a purchase result without purchases
                                                MainActivity handlerActivity = clientBilling.d.b.a_4.activity;
                                                handlerActivity.getClass();
                                                try {
                                                    // Code 7 is treated as an item already bought: it
                                                    // toasts, calls c_2.m0("remove_ad", false) and hides
                                                    // view s with 8, which is View.GONE. Any other code
                                                    // only toasts.
                                                    if (responseCode == 7) {
                                                        Toast.makeText(handlerActivity, "You already purchased this feature!!!", 1).show();
                                                        c_2.m0("remove_ad", false);
                                                        handlerActivity.s.setVisibility(8);
                                                    } else {
                                                        Toast.makeText(handlerActivity, "Billing can't done!!!", 1).show();
                                                    }
                                                } catch (Exception e) {
                                                    Toast.makeText(handlerActivity, "Billing can't done, Please try again later or update the application!!!", 1).show();
                                                    e.printStackTrace();
                                                }
                                                // Skips the final handlePurchaseResult call, so a
                                                // non-zero code is handled once, inline.
                                                continue;
                                            } catch (TimeoutException | CancellationException e) {
                                                // The SKU text goes into the message. The added
                                                // number only sets the StringBuilder's starting
                                                // capacity, and the builder grows if it is short.
                                                String skuInfo = String.valueOf(skuListInfo);
                                                a.b("BillingClient", (new StringBuilder(skuInfo.length() + 68))
                                                        .append("Time out while launching billing flow: ; for sku: ")
                                                        .append(skuInfo).append("; try to reconnect").toString());
                                                // Timeout and cancellation map to p.k, while any
                                                // other exception below maps to p.j; both fall
                                                // through to handlePurchaseResult.
                                                resultOK = p.k;
                                            } catch (Exception e) {
                                                String skuInfo = String.valueOf(skuListInfo);
                                                a.b("BillingClient", (new StringBuilder(skuInfo.length() + 69))
                                                        .append("Exception while launching billing flow: ; for sku: ")
                                                        .append(skuInfo).append("; try to reconnect").toString());
                                                resultOK = p.j;
                                            }
                                        } else {
                                            a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                            resultOK = p.n;
                                        }
                                    }
                                }
                            }
                        }
                    }


                    // Reached by every guard failure, the offer-token break and both exception
                    // paths, always with a null purchase list.
                    clientBilling.d.b.a_4.handlePurchaseResult(resultOK, null);
                }
            }
        } else {
            // Toast duration 0 is the short length, unlike the long toasts used for purchase
            // outcomes.
            Toast.makeText(this.activity,"Cannot Query Product!!!", 0).show();
        }

    }
}
