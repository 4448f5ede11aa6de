package c.a.a.a;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;

/**
 * Stand-in for the billing client (a service that is not rebuilt): it connects to the store
 * stand-in g, runs store calls on its executor (d, cancelled by w at the time-out), answers
 * product queries on the main thread and receives purchase outcomes through d.b (s).
 * a() is the ready state; i j l m o p_2 q are the features the store supports; b the library
 * version; e and f the context.
 */
public class b_2 {

    public final String b = "3.0.0";
    public final t d;
    public final Context e;
    public final Context f;
    public StoreService g;
    public boolean i;
    public boolean j;
    public boolean l;
    public boolean m;
    public boolean o;
    public boolean p_2;
    public boolean q;
    public final ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b_2(Context context, t listener) {
        e = context;
        f = context;
        d = listener;
    }

    public boolean a() {
        return g != null;
    }

    public void startConnection() {
        f.registerReceiver(d.b, new IntentFilter(s.ACTION));
        g = new StoreService(f);
        i = j = l = m = o = p_2 = q = true;
    }

    public void endConnection() {
        if (g != null) {
            f.unregisterReceiver(d.b);
            g = null;
        }
    }

    public Future d(Callable callable, long timeoutMillis, Runnable onTimeout) {
        @SuppressWarnings("unchecked")
        Future future = executor.submit(callable);
        handler.postDelayed(new w(future, onTimeout), timeoutMillis);
        return future;
    }

    /** Asks the store for the details of skus; listener hears the result on the main thread. */
    public void querySkuDetails(final String type, final List<String> skus, final g_2 listener) {
        final StoreService store = g;
        if (store == null) {
            listener.a(p.j, null);
            return;
        }
        d(new Callable<Void>() {
            @Override
            public Void call() throws InterruptedException {
                Bundle query = new Bundle();
                query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
                Bundle reply = store.getSkuDetails(f.getPackageName(), type, query);
                int code = c.e.b.b.e.e.a.d(reply, "BillingClient");
                final List<SkuDetails> details = new ArrayList<>();
                ArrayList<String> list = reply.getStringArrayList("DETAILS_LIST");
                try {
                    for (int index = 0; list != null && index < list.size(); index++) {
                        details.add(new SkuDetails(list.get(index)));
                    }
                } catch (JSONException e) {
                    code = 6;
                }
                final e_2 result = new e_2(code, c.e.b.b.e.e.a.e(reply, "BillingClient"));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(result, result.a == 0 ? details : null);
                    }
                });
                return null;
            }
        }, 30000L, new u(listener));
    }
}
