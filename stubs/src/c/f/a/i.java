package c.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

/**
 * Stand-in for the dispatcher: runs each action on the executor (download, decode, keep in the
 * memory cache) and hands the result to the loader on the main thread.
 */
public class i {

    public final v executor;
    public final Handler mainHandler;
    public final j downloader;
    public final m cache;

    /**
     * Context and stats are dropped; unlike Picasso's dispatcher, this stub records no statistics
     * and never retries a failed download.
     */
    public i(Context context, v executor, Handler mainHandler, j downloader, m cache, a0 stats) {
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
    }

    public void a(final d0 action) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    byte[] data = downloader.a(action.request.a);
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (IOException e) {
                    Log.w("Picasso", "Download failed: " + e);
                }
                if (bitmap != null) {
                    cache.b(action.key, bitmap);
                }
                final Bitmap result = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        action.loader.complete(action, result);
                    }
                });
            }
        });
    }
}
