/*
 * Checks the History tab after three searches: its rows and their pictures, tapping a row to
 * return to Home, swipe removal kept in the stored list, a short drag that springs back, and
 * clearing. rows reads the name text of each row view the RecyclerView holds, in screen order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ProfileData;
import app.tabs.HomeFragment;

import b.g.b.c_2;

import com.brotherapps.inprofilepicturesaver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class HistoryTest extends AppCase {

    @Before
    public void searchThreeNamesAndOpenHistory() throws Exception {
        // Each successful search keeps its name, so the list holds alice, bob and carol in that
        // order.
        search("alice");
        search("bob");
        search("carol");
        phone.perform("tap tab_history");
    }

    List<String> rows() {
        RecyclerView list = phone.activity().findViewById(R.id.list_recycler_view);
        List<String> names = new ArrayList<>();
        // getChildCount counts only row views attached to the list; the first test shows all three
        // are.
        for (int index = 0; index < list.getChildCount(); index++) {
            names.add(((TextView) list.getChildAt(index).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void theListShowsOneRowPerSearchedNameWithItsPicture() {
        assertEquals(Arrays.asList("alice", "bob", "carol"), rows());
        for (int row = 1; row <= 3; row++) {
            // phone.row numbers rows from 1 while rows() indexes from 0, hence row - 1.
            ImageView picture = phone.row("" + row).findViewById(R.id.cv_user_profile);
            assertPictureOf(rows().get(row - 1), ((BitmapDrawable) picture.getDrawable()).getBitmap());
        }
    }

    @Test
    public void tappingARowTurnsToHomeShowingThatProfile() throws Exception {
        // Taps the view with that id inside row 2, which is bob's.
        phone.perform("tap cont_main_layout 2");
        assertEquals(0, phone.activity().viewPager.getCurrentItem());
        assertEquals("bob", phone.activity().searchInput.getText().toString());
        // MainActivity clears fromList when Home becomes the current page.
        assertFalse(ProfileData.instance.fromList);
        assertPictureOf("bob", ((BitmapDrawable) HomeFragment.profilePic.getDrawable()).getBitmap());
    }

    @Test
    public void swipedRowsGoFromTheListAndTheKeptNames() throws Exception {
        phone.perform("swipe 1 left");
        assertEquals(Arrays.asList("bob", "carol"), rows());
        // After the first swipe bob is row 1 and carol row 2, so this removes carol. Both
        // directions remove a row.
        phone.perform("swipe 2 right");
        assertEquals(Arrays.asList("bob"), rows());
        // Recreating the activity rebuilds the list, so the rows shown afterwards must come from
        // the kept names.
        phone.perform("rotate");
        phone.perform("tap tab_history");
        assertEquals(Arrays.asList("bob"), rows());
        assertEquals(Arrays.asList("bob"), c_2.C("usernames"));
    }

    @Test
    public void swipingTheLastRowRemovesIt() throws Exception {
        // Row 3 is the last index, so removal at the end of the list is covered too.
        phone.perform("swipe 3 left");
        assertEquals(Arrays.asList("alice", "bob"), rows());
        assertEquals(Arrays.asList("alice", "bob"), c_2.C("usernames"));
    }

    @Test
    public void aShortDragSpringsBackAndKeepsTheRow() throws Exception {
        // -40 px is much less than the 0.7 of the row width that a swipe drags.
        phone.drag(phone.row("1"), -40);
        phone.settle();
        assertEquals(Arrays.asList("alice", "bob", "carol"), rows());
        // The row must also be back at zero horizontal offset, not only still listed.
        assertEquals(0f, phone.row("1").getTranslationX(), 0f);
    }

    @Test
    public void clearEmptiesTheList() throws Exception {
        phone.perform("tap clear_history");
        assertEquals(0, rows().size());
        assertEquals(0, c_2.C("usernames").size());
    }
}
