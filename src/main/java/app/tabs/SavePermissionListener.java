/*
 * Handles the result of the storage permission request made from HomeFragment's save icon. Unless
 * a permission is permanently denied, it compresses ProfileData.instance.profilePicture to a JPEG
 * in an InProfilePictureSaver folder under external storage and toasts the saved path. The file
 * name is built from the "IN_" prefix, the stored username and ".jpg". When the fragment's e()
 * returns null, nothing is written and a failure toast is shown instead.
 */
package app.tabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.data.ProfileData;
import app.util.TextUtil;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SavePermissionListener implements MultiplePermissionsListener {
    public final HomeFragment fragment;

    public SavePermissionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only a permanent denial stops the save; a permission that was just denied falls through
        // to the write attempt below.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(fragment.j(), "Need Permission to store image",Toast.LENGTH_LONG ).show();
        } else {
            Context toastContext;
            String toastText;
            if(fragment.e()!=null){
                Context context = fragment.j();
                // Read when the callback runs, so it is whichever picture ProfileData holds at
                // that moment, not at the time of the tap.
                Bitmap profilePic = ProfileData.instance.profilePicture;

                File mediaStorageDir = new File(Environment.getExternalStorageDirectory() +
                        "/" + "InProfilePictureSaver" + "/");
                File mediaFile;
                // mediaFile is null only when the folder is missing and mkdirs fails; an existing
                // folder is reused.
                if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                    mediaFile = null;
                } else {
                    String fileName = TextUtil.appendTwo(TextUtil.builderOf("IN_"), ProfileData.instance.username, ".jpg");
                    mediaFile = new File(TextUtil.appendTwo(new StringBuilder().append(mediaStorageDir.getPath()), File.separator , fileName));
                }
                if (mediaFile == null) {
                    Toast.makeText(context, "Error creating media file, check storage permissions: ",Toast.LENGTH_LONG).show();
                    return;
                }else{
                    try {
                        FileOutputStream fOutputStream = new FileOutputStream(mediaFile);
                        // The stream is closed only if compress returns; failures are logged under
                        // "error_message", and no saved toast follows.
                        profilePic.compress(Bitmap.CompressFormat.JPEG, 90, fOutputStream);
                        fOutputStream.close();
                    } catch (FileNotFoundException e) {
                        Log.d("error_message", new StringBuilder("File not found: ").append(e.getMessage()).toString());
                        return;
                    } catch (IOException e) {
                        Log.d("error_message", new StringBuilder("Error accessing file: ").append(e.getMessage()).toString());
                        return;
                    }
                }
                // Built the same way as the name used for the file, so the toast shows the name
                // that was written.
                String fileName = TextUtil.appendTwo(TextUtil.builderOf("IN_"), ProfileData.instance.username, ".jpg");
                toastContext = fragment.j();
                toastText = TextUtil.concatTwo("Picture saved at InProfilePictureSaver/", fileName);
            }
            else {
                toastContext = fragment.j();
                toastText = "Picture not saved, please try again!!!";
            }
            // One toast covers both branches; a failed save returned above.
            Toast.makeText(toastContext, toastText, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The token is left unused, and no rationale is shown.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    }
}
