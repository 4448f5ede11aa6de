/*
 * Cancels a Future that is still running, allowing interruption, and then runs the optional
 * timeout action. A Future already done or cancelled is left alone and the action is skipped, so a
 * late run does nothing. A null action is allowed.
 */
package c.a.a.a;

import c.e.b.b.e.e.a;

import java.util.concurrent.Future;

public final class w implements Runnable {
    public final Future b;
    public final Runnable c_4;

    public w(Future future, Runnable timeoutAction) {
        this.b = future;
        this.c_4 = timeoutAction;
    }

    @Override
    public final void run() {
        if (!this.b.isDone() && !this.b.isCancelled()) {
            this.b.cancel(true);
            a.b("BillingClient", "Async task is taking too long, cancel it!");
            Runnable timeoutRunnable = this.c_4;
            if(timeoutRunnable != null) {
                timeoutRunnable.run();
            }

        }
    }
}
