/*
 * Starts MainActivity directly through Robolectric, without Phone or the test site. It checks the
 * first screen shows the search field and Home's picture with the loading animation hidden. It
 * then checks that the History button turns the pager to page 1 with the list shown.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brotherapps.inprofilepicturesaver.R;
import com.brotherapps.inprofilepicturesaver.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsSearchAndHomeAndTheHistoryTabTurnsToTheList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.searchInput.isShown());
        assertTrue(activity.findViewById(R.id.iv_profile_pic).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.gif1).getVisibility());

        activity.findViewById(R.id.tab_history).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.list_recycler_view) instanceof RecyclerView);
        assertTrue(activity.findViewById(R.id.list_recycler_view).isShown());
        // Home's picture is no longer shown once the pager is on the History page.
        assertFalse(activity.findViewById(R.id.iv_profile_pic).isShown());
    }
}
