/*
 * Keeps a Context and builds an s from itself and the given PurchaseResultHandler, which is then
 * reached through field b.
 */
package c.a.a.a;

import android.content.Context;

import app.purchase.PurchaseResultHandler;

public final class t {
    public final Context a;
    public final s b;

    public t(Context context, PurchaseResultHandler handler) {
        this.a = context;
        this.b = new s(this, handler);
    }
}
