/*
 * Acts when Dexter reports the storage permission check. Unless a permission was permanently
 * denied, it re-encodes the picture that c_2.y keeps for ProfileData.instance.username as a JPEG
 * file in the app cache. It then exposes that file through FileProvider and opens a share chooser
 * for it. It reaches the activity only through the ProfilePicDialog it holds, and it needs the
 * picture to be kept already under the current username.
 */
package app.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.data.ProfileData;

import b.g.b.c_2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Shares the kept picture of the profile on show once Dexter reports the storage permission
 * check.
 */
public class SharePermissionListener implements MultiplePermissionsListener {
    public final ProfilePicDialog dialog;

    public SharePermissionListener(ProfilePicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only a permanent denial stops the share. A report where permissions were merely denied
        // still goes on to write the file.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Toast.makeText(dialog.activity, "Need Permission to share image", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Bitmap picture = c_2.y(ProfileData.instance.username);
            File folder = new File(dialog.activity.getCacheDir(), "shared");
            // mkdirs returns false when the folder already exists. The result is ignored, so later
            // shares reuse the folder.
            folder.mkdirs();
            // One file per username, so sharing the same profile again overwrites it, e.g.
            // "IN_alice.jpg".
            File file = new File(folder, "IN_" + ProfileData.instance.username + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The authority must match a FileProvider declared for this package whose paths cover
            // the "shared" cache folder; otherwise getUriForFile throws IllegalArgumentException.
            Uri stream = FileProvider.getUriForFile(dialog.activity,
                    dialog.activity.getPackageName() + ".fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_STREAM, stream);
            // Without this read grant, the app chosen from the chooser could not open the content
            // URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            dialog.activity.startActivity(Intent.createChooser(share, "Share profile picture"));
        } catch (IOException e) {
            Toast.makeText(dialog.activity, "Picture not shared, please try again!!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
    }
}
