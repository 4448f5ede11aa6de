package androidx.recyclerview.widget;

/** Stand-in for the linear layout manager: the list's orientation (rows are never reversed here). */
public class LinearLayoutManager {

    public final int orientation;

    /**
     * reverseLayout is ignored in this stub, unlike AndroidX, where true lays the items out from
     * the end.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
