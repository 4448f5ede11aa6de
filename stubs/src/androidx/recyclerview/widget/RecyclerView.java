/*
 * Unlike AndroidX's RecyclerView, which binds only the rows on screen and reuses their views, this
 * stub makes and binds a new holder for every adapter item whenever anything changes.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX list under the short names the app calls. It lays out one row per
 * adapter item, made by the adapter's b and bound by its c; a change that the adapter reports is
 * built on the next layout, after the caller's own updates. Decorations draw under the rows, and
 * touches go to the item touch listeners in q (r owns the current gesture).
 */
public class RecyclerView extends LinearLayout {

    public static final int VERTICAL = 1;

    public final ArrayList<q> q = new ArrayList<>();
    public q r;
    public List<o> D;

    private final ArrayList<n> decorations = new ArrayList<>();
    private final ArrayList<a0> holders = new ArrayList<>();
    private e_2 adapter;
    private b.o.b.v itemAnimator;
    private boolean stale;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    /**
     * The animator is only stored here and no change is ever animated, whereas AndroidX runs item
     * changes through it.
     */
    public void setItemAnimator(b.o.b.v animator) {
        itemAnimator = animator;
    }

    public b.o.b.v getItemAnimator() {
        return itemAnimator;
    }

    /**
     * An earlier adapter keeps this list among its observers in this stub, while AndroidX
     * unregisters from the old adapter.
     */
    public void setAdapter(e_2 adapter) {
        this.adapter = adapter;
        adapter.a.lists.add(this);
        changed();
    }

    public void h(n decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void d0(n decoration) {
        decorations.remove(decoration);
        invalidate();
    }

    /** A label for error messages. */
    public String A() {
        return " " + super.toString() + ", adapter:" + adapter + ", context:" + getContext();
    }

    void changed() {
        stale = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (stale) {
            rebuild();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        stale = false;
        for (a0 holder : holders) {
            if (D != null) {
                for (o listener : D) {
                    listener.a(holder.a_4);
                }
            }
            holder.position = -1;
        }
        holders.clear();
        removeAllViewsInLayout();
        for (int row = 0; adapter != null && row < adapter.a(); row++) {
            a0 holder = adapter.b(this, 0);
            holder.position = row;
            adapter.c(holder, row);
            holders.add(holder);
            ViewGroup.LayoutParams params = holder.a_4.getLayoutParams();
            addViewInLayout(holder.a_4, -1, params != null ? params : generateDefaultLayoutParams(), true);
        }
    }

    /** The row holder under a point in this list's coordinates, or null. */
    public a0 holderAt(float x, float y) {
        for (int index = holders.size() - 1; index >= 0; index--) {
            View row = holders.get(index).a_4;
            if (x >= row.getLeft() && x < row.getRight() && y >= row.getTop() && y < row.getBottom()) {
                return holders.get(index);
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (n decoration : decorations) {
            decoration.a(canvas, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            r = null;
        }
        for (q listener : new ArrayList<>(q)) {
            if (listener.a(this, event)) {
                r = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (r == null) {
            onInterceptTouchEvent(event);
        } else {
            r.b(this, event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            r = null;
        }
        return true;
    }

    /** Adapter: b makes a row holder, c binds a row, a() counts; a holds its observers. */
    public abstract static class e_2<VH extends a0> {

        public final f a = new f();

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void c(VH holder, int position);

        public abstract int a();

        /** The removed row's holder has no position from now on; the rows below move up one. */
        public final void notifyItemRemoved(int position) {
            for (RecyclerView list : a.lists) {
                for (a0 holder : list.holders) {
                    holder.position = holder.position == position ? -1
                            : holder.position > position ? holder.position - 1 : holder.position;
                }
            }
            a.a();
        }
    }

    /** The adapter's observers; a() tells them that everything changed. */
    public static class f {

        final List<RecyclerView> lists = new ArrayList<>();

        public void a() {
            for (RecyclerView list : lists) {
                list.changed();
            }
        }
    }

    /** Row holder: a_4 is the row's view. */
    public abstract static class a0 {

        public final View a_4;
        int position = -1;

        public a0(View view) {
            a_4 = view;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Item touch listener: a intercepts a gesture, b follows the one it owns. */
    public interface q {
        boolean a(RecyclerView list, MotionEvent event);

        void b(RecyclerView list, MotionEvent event);
    }

    /** Child attach listener: a(view) is told when a row leaves the list. */
    public interface o {
        void a(View view);
    }

    /** Decoration: a draws under the rows. */
    public abstract static class n {
        public void a(Canvas canvas, RecyclerView list) {
        }
    }
}
