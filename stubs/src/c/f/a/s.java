package c.f.a;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the OkHttp downloader, chosen only when OkHttp is on the class path (it is not
 * here); it downloads as f0 does.
 */
public class s implements j {

    public s(File cacheDir, long maxSize) {
    }

    @Override
    public byte[] a(Uri uri) throws IOException {
        return f0.fetch(uri);
    }
}
