/*
 * When run, passes p.k and a null list to its listener; a listener that is not a BillingFlow makes
 * the cast throw ClassCastException.
 */
package c.a.a.a;

import app.purchase.BillingFlow;

public final class u implements Runnable {
    public final g_2 b;

    public u(g_2 listener) {
        this.b = listener;
    }

    @Override
    public final void run() {
        g_2 listener = this.b;
        e_2 timeoutResult = p.k;
        ((BillingFlow) listener).a(timeoutResult, null);
    }
}
