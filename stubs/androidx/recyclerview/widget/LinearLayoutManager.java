package androidx.recyclerview.widget;

/**
 * Stand-in for the androidx LinearLayoutManager: lays the items out in one row (0) or column (1).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation);
    }
}
