package b.o.b;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the item touch (swipe) helper, attached by hand: r is its list, B its item touch
 * listener, m the callback, x the row being swiped, y the active pointer, t the velocity tracker,
 * A and z the gesture listener and detector, f and g the escape velocities, q the touch slop. A
 * horizontal drag on a row is drawn through m.f; released past half the row's width, or flung
 * faster than f, the row is swiped (m.d with 4 for left, 8 for right); otherwise it springs back.
 */
public class k extends RecyclerView.n implements RecyclerView.o {

    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public RecyclerView r;
    public final g_2 m;
    public final List<f_2> p_2 = new ArrayList<>();
    public RecyclerView.a0 x;
    public int y = -1;
    public VelocityTracker t;
    public e_2 A;
    public b.g.j.d_2 z;
    public float f;
    public float g;
    public int q;

    private RecyclerView.a0 touched;
    private float startX;
    private float startY;
    private float dX;

    public final RecyclerView.q B = new RecyclerView.q() {
        @Override
        public boolean a(RecyclerView list, MotionEvent event) {
            if (z != null) {
                z.a(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    y = event.getPointerId(0);
                    startX = event.getX();
                    startY = event.getY();
                    touched = list.holderAt(startX, startY);
                    if (t != null) {
                        t.recycle();
                    }
                    t = VelocityTracker.obtain();
                    t.addMovement(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (x == null && touched != null && t != null) {
                        t.addMovement(event);
                        float dx = event.getX() - startX;
                        float dy = event.getY() - startY;
                        if (Math.abs(dx) > q && Math.abs(dx) > Math.abs(dy) && allows(dx)) {
                            x = touched;
                            dX = dx;
                            list.invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (x == null) {
                        touched = null;
                    }
                    break;
                default:
                    break;
            }
            return x != null;
        }

        @Override
        public void b(RecyclerView list, MotionEvent event) {
            if (t != null) {
                t.addMovement(event);
            }
            if (x == null) {
                return;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - startX;
                    dX = allows(dx) ? dx : 0;
                    list.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    release(list, swipeDirection());
                    break;
                case MotionEvent.ACTION_CANCEL:
                    release(list, 0);
                    break;
                default:
                    break;
            }
        }
    };

    public k(g_2 callback) {
        m = callback;
    }

    private boolean allows(float dx) {
        return (m.swipeDirs & (dx < 0 ? LEFT : RIGHT)) != 0;
    }

    private int swipeDirection() {
        if (dX == 0) {
            return 0;
        }
        int direction = dX < 0 ? LEFT : RIGHT;
        t.computeCurrentVelocity(1000, g);
        float velocity = t.getXVelocity(y);
        // Only the horizontal velocity is checked here; ItemTouchHelper also requires it to exceed
        // the vertical velocity before a fling counts as a swipe.
        if (Math.abs(velocity) >= f && (velocity < 0) == (dX < 0)) {
            return direction;
        }
        return Math.abs(dX) > x.a_4.getWidth() * 0.5f ? direction : 0;
    }

    private void release(RecyclerView list, int direction) {
        RecyclerView.a0 holder = x;
        x = null;
        touched = null;
        y = -1;
        if (direction == 0) {
            m.a(holder);
        } else {
            // The row jumps straight to its swiped-out place, and a row not swiped snaps back at
            // once, where ItemTouchHelper animates both before calling its callback.
            holder.a_4.setTranslationX(direction == LEFT ? -holder.a_4.getWidth() : holder.a_4.getWidth());
            m.d(holder, direction);
        }
        list.invalidate();
    }

    @Override
    public void a(Canvas canvas, RecyclerView list) {
        if (x != null) {
            m.f(canvas, list, x, dX, 0, 1, true);
        }
    }

    @Override
    public void a(View view) {
        if (x != null && x.a_4 == view) {
            x = null;
        }
    }

    /** Callback: c moves a row, d is told of a swipe, f draws a row being swiped, a clears it. */
    public abstract static class g_2 {

        final int dragDirs;
        final int swipeDirs;

        public g_2(int dragDirs, int swipeDirs) {
            this.dragDirs = dragDirs;
            this.swipeDirs = swipeDirs;
        }

        public abstract boolean c(RecyclerView list, RecyclerView.a0 holder, RecyclerView.a0 target);

        public abstract void d(RecyclerView.a0 holder, int direction);

        /**
         * Only translation is set here; ItemTouchHelper also raises the active row's elevation and
         * saves the old value under the tag that a restores, so in this stub f never sets that
         * tag.
         */
        public void f(Canvas canvas, RecyclerView list, RecyclerView.a0 holder, float dX, float dY,
                      int actionState, boolean isCurrentlyActive) {
            holder.a_4.setTranslationX(dX);
            holder.a_4.setTranslationY(dY);
        }

        public void a(RecyclerView.a0 holder) {
            View view = holder.a_4;
            Object elevation = view.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (elevation instanceof Float) {
                b.g.j.p.w(view, (Float) elevation);
            }
            view.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
    }

    /** A recover animation of the row holder e. */
    public static class f_2 {
        public final RecyclerView.a0 e;

        public f_2(RecyclerView.a0 holder) {
            e = holder;
        }
    }

    /** Gesture listener; a tells whether it reacts to a long press (rows here are never dragged). */
    public class e_2 extends GestureDetector.SimpleOnGestureListener {
        public boolean a = true;
    }
}
