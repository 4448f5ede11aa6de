package c.f.a;

import android.content.Context;
import android.os.Looper;

import java.io.File;

/** Stand-in for the loader's utilities. */
public class h0 {

    /** Key builder shared on the main thread. */
    public static final StringBuilder a = new StringBuilder();

    public static void b() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    public static File d(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        cache.mkdirs();
        return cache;
    }

    /** Disk cache size: a fiftieth of the free space, from 5 MB to 50 MB. */
    public static long a(File dir) {
        return Math.max(5L << 20, Math.min(50L << 20, dir.getUsableSpace() / 50));
    }

    public static String e(w request) {
        a.setLength(0);
        a.append(request.a != null ? request.a.toString() : Integer.toString(request.b)).append('\n');
        return a.toString();
    }
}
