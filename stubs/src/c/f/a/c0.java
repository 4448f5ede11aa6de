package c.f.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Stand-in for a picture target: c loaded, a failed, b about to load. */
public interface c0 {

    void c(Bitmap bitmap, t.d_2 from);

    void a(Drawable errorDrawable);

    void b(Drawable placeholderDrawable);
}
