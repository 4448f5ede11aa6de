/*
 * One shared, mutable profile record that screens read and change through the static instance.
 */
package app.data;

import android.graphics.Bitmap;

/** The profile on show: its username, whether it came from the history list, and its picture. */
public class ProfileData {

    public static ProfileData instance = new ProfileData();

    public String username = "";
    public boolean fromList;
    public boolean loaded;
    public Bitmap profilePicture;
}
