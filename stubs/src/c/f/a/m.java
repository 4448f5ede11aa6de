package c.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/** Stand-in for the memory cache: an LRU of pictures by request key, a seventh of the heap. */
public class m {

    private final LruCache<String, Bitmap> pictures =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 7)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public m(Context context) {
    }

    public Bitmap a(String key) {
        return pictures.get(key);
    }

    public void b(String key, Bitmap bitmap) {
        pictures.put(key, bitmap);
    }
}
