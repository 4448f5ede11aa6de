package c.e.d.l;

import android.util.Log;

/** Stand-in for the crash log: a() is the shared instance, b(text) logs the text. */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public void b(String text) {
        Log.w("CrashLog", text);
    }
}
