package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import b.j.a.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX view pager: shows one page of its adapter at a time, without swipe
 * animation. b(direction) is the arrow scroll: FOCUS_LEFT (17) turns one page back, FOCUS_RIGHT
 * one page on.
 */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private final List<View> pages = new ArrayList<>();
    private OnPageChangeListener listener;
    private int current = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Every page is made at once here, while AndroidX makes only the current page and those within
     * its offscreen limit.
     */
    public void setAdapter(q adapter) {
        for (int position = 0; position < adapter.c(); position++) {
            View page = adapter.instantiateItem(this, position);
            page.setVisibility(GONE);
            addView(page);
            pages.add(page);
        }
        setCurrentItem(0);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An index outside the pages is ignored here, whereas AndroidX clamps it to the first or
        // last page.
        if (item == current || item < 0 || item >= pages.size()) {
            return;
        }
        if (current >= 0) {
            pages.get(current).setVisibility(GONE);
        }
        current = item;
        pages.get(item).setVisibility(VISIBLE);
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public boolean b(int direction) {
        int before = current;
        setCurrentItem(direction == FOCUS_LEFT ? current - 1 : current + 1);
        return current != before;
    }
}
