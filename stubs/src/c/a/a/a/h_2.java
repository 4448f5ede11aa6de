package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Stand-in for the plain buy-intent call. */
public final class h_2 implements Callable {
    public final b_2 a;
    public final SkuDetails b;
    public final String c;

    public h_2(b_2 client, SkuDetails details, String skuType) {
        a = client;
        b = details;
        c = skuType;
    }

    @Override
    public Object call() {
        return a.g.getBuyIntent(3, a.f.getPackageName(), b.a(), c, null);
    }
}
