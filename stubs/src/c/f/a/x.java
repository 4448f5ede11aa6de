package c.f.a;

import android.net.Uri;

/** Stand-in for the request builder: a is the loader, b the request data. */
public class x {

    public final t a;
    public final w.b_2 b;

    public x(t loader, Uri uri, int resourceId) {
        a = loader;
        b = new w.b_2(uri, resourceId);
    }

    /** Makes the request, stamped with its start time and passed through the transformer. */
    public w a(long started) {
        w request = new w(b.a, b.b);
        request.started = started;
        return a.transformer.a(request);
    }
}
