package c.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the picture loader, under the short names the app calls: p_2 is the shared
 * instance, o the main-thread handler, a(target) cancels a target's request, c(action) submits one
 * to the dispatcher, d(key) reads the memory cache. Results reach the target on the main thread.
 */
public class t {

    public enum d_2 { MEMORY, DISK, NETWORK }

    /** Request transformer; a is the identity. */
    public interface f_2 {
        f_2 a = new f_2() {
            @Override
            public w a(w request) {
                return request;
            }
        };

        w a(w request);
    }

    public static volatile t p_2;
    public static final Handler o = new Handler(Looper.getMainLooper());

    public final Context context;
    public final i dispatcher;
    public final m cache;
    public final f_2 transformer;
    public final a0 stats;
    private final Map<c0, d0> targets = new HashMap<>();

    public t(Context context, i dispatcher, m cache, Object listener, f_2 transformer,
             List<Object> requestHandlers, a0 stats, Bitmap.Config defaultConfig,
             boolean indicatorsEnabled, boolean loggingEnabled) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.transformer = transformer;
        this.stats = stats;
    }

    public void a(Object target) {
        targets.remove(target);
    }

    public void c(d0 action) {
        targets.put(action.target, action);
        dispatcher.a(action);
    }

    public Bitmap d(String key) {
        Bitmap cached = cache.a(key);
        if (cached != null) {
            stats.hits++;
        } else {
            stats.misses++;
        }
        return cached;
    }

    /** Main thread: hands a finished action's picture, or its failure, to its target. */
    void complete(d0 action, Bitmap bitmap) {
        if (targets.get(action.target) != action) {
            return;
        }
        targets.remove(action.target);
        if (bitmap != null) {
            action.target.c(bitmap, d_2.NETWORK);
        } else {
            action.target.a(action.errorDrawable);
        }
    }
}
