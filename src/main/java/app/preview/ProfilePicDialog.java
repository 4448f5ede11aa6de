/*
 * Shows the current profile picture full screen in a PhotoView, using the bitmap that c_2.y
 * returns for ProfileData.instance.username when the dialog is created. The close icon dismisses
 * the dialog. The share icon asks Dexter for read and write access to external storage and passes
 * the result to a SharePermissionListener built with this dialog. The activity given to the
 * constructor is kept so that the permission check can run against it.
 */
package app.preview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import b.g.b.c_2;

import app.data.ProfileData;

import com.brotherapps.inprofilepicturesaver.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.karumi.dexter.Dexter;

public class ProfilePicDialog extends Dialog {

    /**
     * Held for the Dexter permission request in the share handler and set once, in the
     * constructor.
     */
    public Activity activity;

    public ProfilePicDialog(Activity activity){
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView below, since Android rejects a window feature requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A transparent background, so only the layout's own views are drawn.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        // Stretches the window to fill the screen in both directions instead of keeping the
        // default dialog size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.full_view_profile_pic);

        PhotoView photoView = findViewById(R.id.photo_view);
        photoView.setImageBitmap(c_2.y(ProfileData.instance.username));
        ImageView closeDialog = findViewById(R.id.close_dialog);
        ImageView shareProfilePic= findViewById(R.id.share_profile);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dexter.withActivity(activity)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new SharePermissionListener(ProfilePicDialog.this)).check();
            }
        });
    }
}
