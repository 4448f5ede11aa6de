package c.f.a;

import android.net.Uri;

import java.io.IOException;

/** Stand-in for the downloader: the bytes at an address. */
public interface j {

    byte[] a(Uri uri) throws IOException;
}
