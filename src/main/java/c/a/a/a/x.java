/*
 * A Callable whose call sends a purchase request with extras. It passes the buy type, the package
 * name of client.f, the SKU's a() value, the SKU type, null and the extras Bundle to client.g.c1,
 * and returns that call's result. A RemoteException from c1 passes out of call to whoever runs it.
 */
package c.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class x implements Callable {
    public final b_2 e;
    public final int a;
    public final SkuDetails b;
    public final String c;
    public final Bundle d;

    @Override
    public final Object call() throws RemoteException {
        b_2 client = this.e;
        return client.g.c1(this.a, client.f.getPackageName(), this.b.a(), this.c, null, this.d);
    }

    public x(b_2 client, int buyType, SkuDetails details, String skuType, d_2 params, Bundle extras) {
        this.e = client;
        this.a = buyType;
        this.b = details;
        this.c = skuType;
        this.d = extras;
    }
}
