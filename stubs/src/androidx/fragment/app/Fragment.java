package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the AndroidX fragment, under the short names the app calls: z makes the view,
 * D(View, Bundle) is told the view was made (with the saved state), B() runs on each resume and
 * sets the "super called" flag D, C(Bundle) saves state, e() is the host activity, j() its context.
 * b.j.a.i (the fragment manager stand-in) drives it.
 */
public class Fragment {

    public boolean D;
    public Activity host;

    public View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void D(View view, Bundle savedInstanceState) {
    }

    public void B() {
        D = true;
    }

    public void C(Bundle outState) {
    }

    public final Activity e() {
        return host;
    }

    public final Context j() {
        return host;
    }
}
