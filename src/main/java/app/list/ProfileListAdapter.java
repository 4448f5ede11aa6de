/*
 * Shows each name in the list that c_2.C returns for the key "usernames" as a row with that name
 * and the bitmap c_2.y gives for it. Each row also gets a UserClickListener holding this adapter
 * and that name. The count is read from the same list on every call, so the rows follow whatever
 * the list holds.
 */
package app.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.g.b.c_2;

import com.brotherapps.inprofilepicturesaver.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Saved Profile List Adapter
 */
public class ProfileListAdapter extends RecyclerView.e_2<ProfileListAdapter.ProfileViewHolder> {

    public Activity activity;

    public ProfileListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ProfileViewHolder b(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler view adds the row to its parent itself.
        return new ProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void c(ProfileViewHolder viewHolder, int position) {
        final String username =
                c_2.C("usernames").get(position);
        viewHolder.tvUsername
                .setText(username);

        viewHolder.cvUserProfile.setImageBitmap(c_2.y(username));
        // A fresh listener is set on every bind, so a recycled row never keeps the name of its
        // earlier position.
        viewHolder.rlContainerLayout.setOnClickListener(new UserClickListener(this, username));
    }

    @Override
    public int a() {
        return c_2.C("usernames").size();
    }


    public class ProfileViewHolder extends RecyclerView.a0 {

        public TextView tvUsername;
        public CircleImageView cvUserProfile;
        public RelativeLayout rlContainerLayout;

        public ProfileViewHolder(View view) {
            super(view);
            tvUsername = view.findViewById(R.id.tv_name);
            rlContainerLayout = view.findViewById(R.id.cont_main_layout);
            cvUserProfile = view.findViewById(R.id.cv_user_profile);
        }
    }

}
