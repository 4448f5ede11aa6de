/*
 * Checks the Home tab against the test site: pictures shown and kept per search, errors for
 * unknown or empty names, the kept copy used when the site is down, profile data found in a later
 * JSON block, and the full-screen dialog with share, save and close. It also covers a save whose
 * folder is blocked, a copied profile link, rotation, and the username parsing in c_2.I. Pictures
 * are compared by colour through assertPictureOf, because the app stores them as JPEG.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import app.profile.ProfileFetchTask;
import app.tabs.HomeFragment;

import b.g.b.c_2;

import com.brotherapps.inprofilepicturesaver.R;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppCase {

    static void assertShows(String name) {
        assertEquals(View.VISIBLE, HomeFragment.profilePic.getVisibility());
        assertPictureOf(name, ((BitmapDrawable) HomeFragment.profilePic.getDrawable()).getBitmap());
    }

    @Test
    public void eachNameSearchedShowsItsOwnPictureAndBothAreKept() throws Exception {
        search("alice");
        assertShows("alice");
        search("bob");
        assertShows("bob");
        // The loading animation is hidden once the picture is shown.
        assertEquals(View.GONE, phone.activity().findViewById(R.id.gif1).getVisibility());
        assertEquals(Arrays.asList("alice", "bob"), c_2.C("usernames"));
        assertPictureOf("alice", c_2.y("alice"));
        assertPictureOf("bob", c_2.y("bob"));
        // Two successful searches give a count of 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(phone.activity()).getInt("search_count", 0));
    }

    @Test
    public void anUnknownNameShowsTheErrorAndTheRetryButton() throws Exception {
        // The site serves no picture for "zed", so the search fails.
        search("zed");
        assertTrue(phone.screen().contains("[OOPS! User not Exist! Or Connection Error!] [Try Again]"));
        // A failed search keeps no name.
        assertTrue(c_2.C("usernames").isEmpty());
    }

    @Test
    public void aKeptNameSearchedWithTheSiteStoppedShowsTheKeptPicture() throws Exception {
        search("alice");
        // Runs a ProfileFetchTask's before and after steps by hand, passing a null page for the
        // kept name alice. It idles a second after each step so posted work and animations finish.
        ProfileFetchTask task = new ProfileFetchTask(phone.activity());
        task.onPreExecute();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        task.username = "alice";
        task.onPostExecute(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, HomeFragment.commentBubble.getTranslationY(), 0f);

        // Stopping the site and clearing the picture means anything shown next can only come from
        // the kept copy.
        site.stop();
        HomeFragment.profilePic.setImageDrawable(null);
        search("alice");
        assertShows("alice");
        assertEquals("For updated picture please check your internet connection!!!", ShadowToast.getTextOfLatestToast());
        // The kept picture replaces the error message, with only the toast as a hint.
        assertFalse(phone.screen().contains("OOPS"));
    }

    @Test
    public void theEmptyFieldAsksForAUsername() throws Exception {
        // Tapping retry with nothing typed asks for a username instead of searching.
        phone.perform("tap try_again");
        assertTrue(phone.screen().contains("[Please enter username first!!!] [Try Again]"));
    }

    @Test
    public void aPageWhoseFirstJsonBlockLacksTheProfileLoadsItFromTheNextBlock() throws Exception {
        ProfileFetchTask task = new ProfileFetchTask(phone.activity());
        task.onPreExecute();
        // The first script's entry_data has no ProfilePage, so the profile and its picture URL on
        // the test site come only from the second block.
        task.onPostExecute("<!DOCTYPE html><script>a = {\"entry_data\":{}};</script><script>b = {\"entry_data\":"
                + "{\"ProfilePage\":[{\"graphql\":{\"user\":{\"id\":\"1\",\"username\":\"alice\","
                + "\"profile_pic_url\":\"" + site.url() + "alice.png\"}}}]}};</script>");
        // Lets the picture download finish before checking.
        phone.settle();
        assertShows("alice");
        assertEquals(Arrays.asList("alice"), c_2.C("usernames"));
    }

    @Test
    public void thePictureOpensFullScreenSharesAndCloses() throws Exception {
        search("alice");
        phone.perform("tap iv_profile_pic");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertPictureOf("alice", ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.photo_view)).getDrawable()).getBitmap());

        // The share intent is caught by Phone instead of being started.
        phone.perform("tap share_profile");
        assertEquals("image/jpeg", phone.share.getType());
        Uri stream = phone.share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        // Reading the shared stream back through the content resolver shows the FileProvider URI
        // resolves to alice's picture.
        try (InputStream in = phone.activity().getContentResolver().openInputStream(stream)) {
            assertPictureOf("alice", BitmapFactory.decodeStream(in));
        }
        phone.perform("tap close_dialog");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveWritesThePictureAndAPermanentDenialToasts() throws Exception {
        search("alice");
        phone.perform("tap save_profile_pic");
        File saved = new File(Environment.getExternalStorageDirectory(), "InProfilePictureSaver/IN_alice.jpg");
        assertPictureOf("alice", BitmapFactory.decodeFile(saved.getPath()));
        assertEquals("Picture saved at InProfilePictureSaver/IN_alice.jpg", ShadowToast.getTextOfLatestToast());

        // Deleted first, so its absence afterwards proves the denied save wrote nothing.
        saved.delete();
        // deny makes the next permission request answer as denied.
        phone.perform("deny");
        phone.perform("tap save_profile_pic");
        assertEquals("Need Permission to store image", ShadowToast.getTextOfLatestToast());
        assertFalse(saved.exists());
    }

    @Test
    public void aSaveWhoseFileCannotBeOpenedSaysNotThatItSaved() throws Exception {
        search("alice");
        // A plain file where the folder should be means the picture file inside it cannot be
        // opened.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "InProfilePictureSaver").createNewFile());
        int toasts = ShadowToast.shownToastCount();
        phone.perform("tap save_profile_pic");
        // The toast count is unchanged, so no toast at all appears, and in particular no "saved"
        // message.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aCopiedProfileLinkSearchesItsName() throws Exception {
        // The clip verb puts the link on the clipboard and then pauses, stops, restarts and
        // resumes the activity.
        phone.perform("clip https://instagram.com/bob/?utm_source=copy");
        assertEquals("bob", phone.activity().searchInput.getText().toString());
        assertShows("bob");
    }

    @Test
    public void afterRotationThePictureIsBack() throws Exception {
        search("alice");
        // Recreates the activity, so the picture must be restored rather than just still in place.
        phone.perform("rotate");
        assertPictureOf("alice", ((BitmapDrawable) HomeFragment.profilePic.getDrawable()).getBitmap());
    }

    @Test
    public void theUsernameIsReadFromANameOrAProfileLink() {
        for (String typed : new String[] {"alice", " alice ", "https://instagram.com/alice/",
                "https://instagram.com/alice?igshid=abc", "https://www.instagram.com/alice/?hl=en"}) {
            assertEquals(typed, "alice", c_2.I(typed));
        }
        // A null username gives null without reading the preferences.
        assertNull(c_2.y(null));
    }
}
