package c.f.a;

import android.net.Uri;

/** Stand-in for a picture request: the address a, or the resource id b. */
public class w {

    public final Uri a;
    public final int b;
    public long started;

    w(Uri uri, int resourceId) {
        a = uri;
        b = resourceId;
    }

    /** Request builder data. */
    public static class b_2 {
        public Uri a;
        public int b;

        public b_2(Uri uri, int resourceId) {
            a = uri;
            b = resourceId;
        }
    }
}
