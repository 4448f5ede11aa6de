package c.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for an interstitial ad (the ad service is not rebuilt): it loads at once, shows as a
 * log line and then closes, telling its listener.
 */
public class Interstitial {

    public static final String TAG = "Interstitial";

    private c_2 listener;
    private boolean loaded;

    public Interstitial(Context context) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        Log.i(TAG, "Interstitial loaded");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i(TAG, "Interstitial shown");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Interstitial closed");
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
