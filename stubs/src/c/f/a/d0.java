package c.f.a;

import android.graphics.drawable.Drawable;

/** Stand-in for a target action: one request on its way to one target. */
public class d0 {

    public final t loader;
    public final c0 target;
    public final w request;
    public final Drawable errorDrawable;
    public final String key;

    public d0(t loader, c0 target, w request, int memoryPolicy, int networkPolicy,
              Drawable errorDrawable, String key, Object tag, int errorResId) {
        this.loader = loader;
        this.target = target;
        this.request = request;
        this.errorDrawable = errorDrawable;
        this.key = key;
    }
}
