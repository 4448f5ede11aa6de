/*
 * On a tap, writes the row's name into ProfileData.instance with fromList set, then sends the
 * activity's view pager to its first page. The adapter's activity is cast to MainActivity, so it
 * must be that activity or the cast throws.
 */
package app.list;

import android.view.View;

import com.brotherapps.inprofilepicturesaver.activities.MainActivity;

import app.data.ProfileData;

public class UserClickListener implements View.OnClickListener {

    public final ProfileListAdapter adapter;
    public final String username;

    public UserClickListener(ProfileListAdapter adapter, String username) {
        this.adapter = adapter;
        this.username = username;
    }


    @Override
    public void onClick(View v) {
        ProfileData.instance.username = username;
        ProfileData.instance.fromList = true;
        ((MainActivity) adapter.activity).viewPager.b(View.FOCUS_LEFT);
        ((MainActivity) adapter.activity).viewPager.setCurrentItem(0);
    }
}
