/*
 * Drives the search screen: it binds the profile picture, comment bubble, retry button, error text
 * and save icon, and reacts to taps on them. The retry button reads the username from
 * MainActivity's searchInput through c_2.I and starts a ProfileFetchTask. Tapping the picture
 * opens a ProfilePicDialog, and the save icon asks Dexter for storage access and hands the result
 * to SavePermissionListener. B looks for an instagram.com link on the clipboard, puts it into
 * searchInput and clicks the retry button. C and D carry the typed username across a state
 * restore.
 */
package app.tabs;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.data.ProfileData;
import app.preview.ProfilePicDialog;
import app.profile.ProfileFetchTask;

import b.g.b.c_2;

import com.brotherapps.inprofilepicturesaver.R;
import com.brotherapps.inprofilepicturesaver.activities.MainActivity;
import com.karumi.dexter.Dexter;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment extends Fragment {

    /**
     * The view fields are static, so each D call overwrites them and every instance sees the
     * latest views.
     */
    public static CircleImageView profilePic;
    public static FrameLayout commentBubble;
    public static Button tryAgainButton;
    public static TextView errorText;

    public ClipboardManager clipboard;

    public static ImageView savePicture;

    @Override
    public void B() {
        D = true;
        // Any exception is caught and passed as a string to c.e.d.l.d_2.a().b. This includes a
        // clip item whose getText returns null for non-text content.
        try {
            if(clipboard !=null) {
                ClipData primaryClip = clipboard.getPrimaryClip();
                if (primaryClip != null) {
                    ClipData.Item item = primaryClip.getItemAt(0);
                    if(item!=null && !item.getText().toString().isEmpty()){
                        String textData = item.getText().toString();
                        if(!textData.isEmpty() && textData.contains("https://instagram.com/")){
                            textData = c_2.I(textData);
                            if(e()!=null &&((MainActivity)e()).searchInput!=null) {
                                ((MainActivity) e()).searchInput.setText(textData);
                                if(tryAgainButton!=null) {
                                    // The click starts a fetch through the listener set in D, so
                                    // it has an effect only after D has run and filled the static
                                    // field.
                                    tryAgainButton.performClick();
                                }
                                ClipData clip = ClipData.newPlainText("username", textData);
                                clipboard.setPrimaryClip(clip);

                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            c.e.d.l.d_2.a().b(e.toString());
        }
    }

    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }



    @Override
    public void C(Bundle outState) {
        //Save the fragment's state here
        if(e()!=null && !((MainActivity)e()).searchInput.getText().toString().isEmpty()) {
            outState.putString("username", ((MainActivity)e()).searchInput.getText().toString());
        }

    }

    @Override
    public void D(View view, Bundle savedInstanceState) {

            profilePic = view.findViewById(R.id.iv_profile_pic);
            commentBubble = view.findViewById(R.id.comment_bubble);
            tryAgainButton = view.findViewById(R.id.try_again);
            errorText = view.findViewById(R.id.error_txt);
            savePicture = view.findViewById(R.id.save_profile_pic);

            if (savedInstanceState != null && savedInstanceState.getString("username")!=null) {
                // The bitmap is set only when c_2.y returns non-null for the saved name; otherwise
                // the picture keeps its layout default.
                if (c_2.y(savedInstanceState.getString("username")) != null) {
                    profilePic.setImageBitmap(c_2.y(savedInstanceState.getString("username")));
                }
            }
            if(e()!=null){
                clipboard = (ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE);
            }
            profilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // The dialog opens only when c_2.y returns a bitmap for the stored
                        // username, and the comment bubble is hidden once the dialog is shown.
                        if (c_2.y(ProfileData.instance.username) != null) {
                            ProfilePicDialog profilePicDialog = new ProfilePicDialog(e());
                            profilePicDialog.show();
                            commentBubble.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){
                        c.e.d.l.d_2.a().b(e.toString());
                    }
                }
            });

            tryAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Hides the save icon, the retry button and the error text before a new
                        // attempt; the else branch below shows the last two again.
                        if(savePicture.getVisibility()==View.VISIBLE){
                            savePicture.setVisibility(View.GONE);
                        }
                        tryAgainButton.setVisibility(View.GONE);
                        errorText.setVisibility(View.GONE);
                        if(e()!=null) {
                            String username = c_2.I(((MainActivity)e()).searchInput.getText().toString());
                            // The first test checks the stored profile, not the input field. With
                            // a profile loaded and a non-empty stored username, the keyboard is
                            // hidden and the fetch starts even if the field is empty. Otherwise a
                            // fetch runs only when the field has text, and the keyboard stays
                            // open.
                            if (ProfileData.instance.loaded && !ProfileData.instance.username.equals("")) {
                                InputMethodManager imm = (InputMethodManager) e().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow( view.getWindowToken(), 0);
                                new ProfileFetchTask(e()).execute(username);
                            }
                            else if (!((MainActivity)e()).searchInput.getText().toString().isEmpty()){
                                new ProfileFetchTask(e()).execute(username);
                            }else {
                                errorText.setText("Please enter username first!!!");
                                errorText.setVisibility(View.VISIBLE);
                                tryAgainButton.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            Toast.makeText(j(),"Something went Wrong please try again later!!!",Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        c.e.d.l.d_2.a().b(e.toString());
                    }

                }
            });

            savePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Permission results go to SavePermissionListener, which does the actual
                        // write to storage.
                        Dexter.withActivity(e())
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new SavePermissionListener(HomeFragment.this)).check();
                    }
                    catch (Exception e){
                        c.e.d.l.d_2.a().b(e.toString());
                    }
                }

            });
    }


}
