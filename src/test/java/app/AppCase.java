/*
 * Base for the app tests. Before each test it resets the shared ProfileData and writes 40x40
 * solid-colour PNGs for alice, bob and carol. It serves them from a ProfileSite, points the
 * "profile.url" property at it and starts the app through Phone; after each test it stops the
 * site. Subclasses search with search and check pictures by colour with assertPictureOf.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.data.ProfileData;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import site.ProfileSite;

/** The app from its start, driven as the Phone start drives it, with the site serving alice and bob. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    public ProfileSite site;
    public Phone phone = new Phone();

    @Before
    public void startSiteAndApp() throws Exception {
        // ProfileData.instance is static, so without this it would carry the previous test's
        // username and flags.
        ProfileData.instance = new ProfileData();
        File pictures = folder.newFolder("pictures");
        for (String name : new String[] {"alice", "bob", "carol"}) {
            Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color(name));
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        site = new ProfileSite(0, pictures);
        // Set before phone.start, so the value is in place when the app comes up.
        System.setProperty("profile.url", site.url());
        phone.start();
    }

    @After
    public void stopSite() {
        site.stop();
    }

    static int color(String name) {
        // alice is red, bob is blue, and every other name, carol included, is green.
        return name.equals("alice") ? Color.RED : name.equals("bob") ? Color.BLUE : Color.GREEN;
    }

    /** The picture, a JPEG copy of name's, is that name's colour. */
    static void assertPictureOf(String name, Bitmap picture) {
        int expected = color(name);
        // The centre pixel is read, and each channel may differ by less than 40 to absorb JPEG
        // loss. Expected red (255,0,0) passes for (230,25,10) but fails for (200,0,0).
        int actual = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertTrue(name + " " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /**
     * Typing and then pressing enter sends the field's search action, which MainActivity turns
     * into a click on Home's retry button.
     */
    void search(String name) throws Exception {
        phone.perform("type search_input " + name);
        phone.perform("enter search_input");
    }
}
