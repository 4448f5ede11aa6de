package b.j.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the fragment manager: hosts fragments in one activity, makes their views, resumes
 * them with the activity and carries each one's saved state into the activity made again.
 */
public class i {

    public final Activity activity;
    public final Bundle savedState;
    public final List<Fragment> fragments = new ArrayList<>();
    public boolean resumed;

    public i(Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    /** Adds a fragment and returns its view, made in container but not yet added to it. */
    public View add(Fragment fragment, ViewGroup container) {
        Bundle state = savedState == null ? null : savedState.getBundle("fragment" + fragments.size());
        fragments.add(fragment);
        fragment.host = activity;
        View view = fragment.z(LayoutInflater.from(activity), container, state);
        fragment.D(view, state);
        if (resumed) {
            fragment.B();
        }
        return view;
    }

    public void resume() {
        resumed = true;
        for (Fragment fragment : fragments) {
            fragment.B();
        }
    }

    public void pause() {
        resumed = false;
    }

    public void save(Bundle outState) {
        for (int index = 0; index < fragments.size(); index++) {
            Bundle state = new Bundle();
            fragments.get(index).C(state);
            outState.putBundle("fragment" + index, state);
        }
    }
}
