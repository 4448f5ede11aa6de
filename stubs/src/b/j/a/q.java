package b.j.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the fragment page adapter: b(int) gives a page's fragment, c() the page count; the
 * pager asks it to make each page through the fragment manager.
 */
public abstract class q {

    public final i fragmentManager;

    public q(i fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment b(int position);

    public abstract int c();

    public View instantiateItem(ViewGroup container, int position) {
        return fragmentManager.add(b(position), container);
    }
}
