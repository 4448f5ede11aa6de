/*
 * A Callable used to replace an old subscription SKU without extras. call passes 5, the package
 * name of client.f, a one-element list holding params.c, the new SKU's a() value, "subs" and null
 * to client.g.X0. A null params.c gives a list with a single null element.
 */
package c.a.a.a;

import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class y implements Callable {
    public final b_2 c;
    public final d_2 a;
    public final SkuDetails b;

    @Override
    public final Object call() throws RemoteException {
        b_2 client = this.c;
        return client.g.X0(5, client.f.getPackageName(), Arrays.asList(new String[]{this.a.c}), this.b.a(), "subs", null);
    }

    public y(b_2 client, d_2 params, SkuDetails details) {
        this.c = client;
        this.a = params;
        this.b = details;
    }
}
