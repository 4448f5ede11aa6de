/*
 * Handles swipes on the saved-profile list: a swipe in either horizontal direction notifies the
 * adapter that the row at its position is removed and calls c_2.r0 with that position. While the
 * row moves, f draws a colorPrimary background and a delete icon in the gap it leaves. The icon
 * and background are created once and reused, with their bounds set again on every draw call.
 */
package app.swipe;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.g.b.c_2;
import b.g.c.a;
import b.g.j.p;
import b.o.b.k;

import app.list.ProfileListAdapter;

import com.brotherapps.inprofilepicturesaver.R;
import com.brotherapps.inprofilepicturesaver.application.ApplicationManager;

public class SwipeDeleteCallback extends k.g_2 {

    public Drawable deleteIcon;
    public final ColorDrawable background;
    public ProfileListAdapter adapter;


    public SwipeDeleteCallback(ProfileListAdapter adapter) {
        // swipe directions: left or right
        super(0, k.LEFT | k.RIGHT);
        this.adapter = adapter;
        deleteIcon = a.b(ApplicationManager.context, R.drawable.ic_action_delete);
        background = new ColorDrawable(
                ApplicationManager.context.getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public boolean c(RecyclerView recyclerView, RecyclerView.a0 viewHolder, RecyclerView.a0 target) {
        return false;
    }

    @Override
    public void d(RecyclerView.a0 viewHolder, int direction) {
        // The work is posted through the adapter's activity, so the removal notice and c_2.r0 run
        // on the UI thread after this call returns.
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read once: after the removal notice the holder has no position.
                int position = viewHolder.getAdapterPosition();
                adapter.notifyItemRemoved(position);
                // Both calls get the same saved index; swiping the third row passes 2 to each.
                c_2.r0(position);
            }
        });
    }

    @Override
    public void f(Canvas c, RecyclerView recyclerView, RecyclerView.a0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.a_4;

        // Raise the dragged item above all other children
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive) {
            // The tag shows that this drag already raised the item: while it is set the scan is
            // skipped, so later frames do not raise it again.
            Object originalElevation = itemView.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = p.h(itemView);
                float maxElevation = 0f;
                int childCount = recyclerView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != itemView) {
                        float elevation = p.h(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                // One above the highest other child; e.g. others at 0, 2 and 4 give 5.
                float newElevation = 1f + maxElevation;
                p.w(itemView, newElevation);
                // The saved value is the item's own from before the raise.
                itemView.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // set item as swiped
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);

        // Calculate position of delete icon
        int backgroundCornerOffset = 20;

        // The icon is centred vertically and the same gap is kept from the side edge; e.g. a 120
        // px row with a 48 px icon gives 36, so a row at top 300 gets icon top 336 and bottom 384.
        int iconMargin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
        int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

        if (dX > 0) { // Swiping to the right
            // Right swipe: with the row's left at 0 the icon spans 36 to 84, and dX 100 gives a
            // background from 0 to 120, reaching the 20 px offset under the moved row.
            int iconLeft = itemView.getLeft() + iconMargin;
            int iconRight = itemView.getLeft() + iconMargin + deleteIcon.getIntrinsicWidth();
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX) + backgroundCornerOffset, itemView.getBottom());
        } else if (dX < 0) { // Swiping to the left
            // Left swipe mirrors this from the right edge: with the right at 1080 the icon spans
            // 996 to 1044, and dX -100 gives a background from 960 to 1080.
            int iconLeft = itemView.getRight() - iconMargin - deleteIcon.getIntrinsicWidth();
            int iconRight = itemView.getRight() - iconMargin;
            deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                    itemView.getTop(), itemView.getRight(), itemView.getBottom());
        } else { // view is unSwiped
            // Empty bounds make the background draw nothing while the row is at rest.
            background.setBounds(0, 0, 0, 0);
        }

        // The background is drawn before the icon so the icon stays on top of it.
        background.draw(c);
        deleteIcon.draw(c);

    }

}
