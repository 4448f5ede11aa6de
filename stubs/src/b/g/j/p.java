package b.g.j;

import android.view.View;

/** Stand-in for the view compatibility helper: h reads a view's elevation, w sets it. */
public class p {

    public static float h(View view) {
        return view.getElevation();
    }

    public static void w(View view, float elevation) {
        view.setElevation(elevation);
    }
}
