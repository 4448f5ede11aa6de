/*
 * Shows a vertical list through a ProfileListAdapter, with swipe-to-delete and a button that
 * clears the history. z only inflates the layout. D then wires everything up: it builds a new
 * adapter, binds a k helper driven by SwipeDeleteCallback by setting the helper's fields directly,
 * installs an item animator and sets the adapter. The adapter sits in a static field, so the clear
 * handler works on whichever adapter the latest D call stored.
 */
package app.tabs;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ProfileListAdapter;
import app.swipe.SwipeDeleteCallback;

import b.o.b.k;
import b.o.b.v;

import com.brotherapps.inprofilepicturesaver.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment {

    public RecyclerView recyclerView;
    public Button clearButton;

    /**
     * Static, so a later D call on any instance replaces it, and the clear handler reads whichever
     * adapter is stored here at click time.
     */
    public static ProfileListAdapter adapter;


    @Override
    public View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void D(View rootView, Bundle savedInstanceState) {

        recyclerView = rootView.findViewById(R.id.list_recycler_view);
        clearButton = rootView.findViewById(R.id.clear_history);
        adapter = new ProfileListAdapter(e());
        j();
        LinearLayoutManager layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // attach the swipe-to-delete helper to the list
        k itemTouchHelper = new k(new SwipeDeleteCallback(adapter));
        // Runs only when the helper's r differs from recyclerView: the helper is first detached
        // from any old view, then bound to the new one.
        RecyclerView attachedView = itemTouchHelper.r;
        if (attachedView != recyclerView) {
            if (attachedView != null) {
                attachedView.d0(itemTouchHelper);
                RecyclerView oldView = itemTouchHelper.r;
                RecyclerView.q oldTouchListener = itemTouchHelper.B;
                // Removes the helper's B listener from the old view's q list, and clears the old
                // view's r only if it still points at that same listener.
                oldView.q.remove(oldTouchListener);
                if (oldView.r == oldTouchListener) {
                    oldView.r = null;
                }
                List<RecyclerView.o> attachListeners = itemTouchHelper.r.D;
                if (attachListeners != null) {
                    attachListeners.remove(itemTouchHelper);
                }
                for (int i = itemTouchHelper.p_2.size() - 1; i >= 0; i--) {
                    k.f_2 recoverAnimation = itemTouchHelper.p_2.get(0);
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                // Resets the helper's per-gesture state: x becomes null and y becomes -1, and the
                // velocity tracker is recycled and dropped so that it is not used after recycle.
                itemTouchHelper.p_2.clear();
                itemTouchHelper.x = null;
                itemTouchHelper.y = -1;
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                k.e_2 oldGestureListener = itemTouchHelper.A;
                if (oldGestureListener != null) {
                    oldGestureListener.a = false;
                    itemTouchHelper.A = null;
                }
                if (itemTouchHelper.z != null) {
                    itemTouchHelper.z = null;
                }
            }
            itemTouchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                // Both swipe escape thresholds come from the androidx recyclerview dimension
                // resources, and the touch slop comes from ViewConfiguration, scaled for the
                // view's display.
                itemTouchHelper.f = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.h(itemTouchHelper);
                itemTouchHelper.r.q.add(itemTouchHelper.B);
                RecyclerView listenerView = itemTouchHelper.r;
                // The view's D list may still be null, so it is created on first use before the
                // helper is added.
                if (listenerView.D == null) {
                    listenerView.D = new ArrayList<>();
                }
                listenerView.D.add(itemTouchHelper);
                itemTouchHelper.A = itemTouchHelper.new e_2();
                itemTouchHelper.z = new b.g.j.d_2(itemTouchHelper.r.getContext(), itemTouchHelper.A);
            }
        }
        recyclerView.setItemAnimator(new b.o.b.c_2());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((v) recyclerView.getItemAnimator()) .g = false;
        }
        recyclerView.setAdapter(adapter);


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                b.g.b.c_2.l0("usernames",null);
                adapter.a.a();
            }
        });

    }
}
