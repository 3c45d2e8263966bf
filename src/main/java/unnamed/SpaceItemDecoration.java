/*
 * Adds a fixed top gap above every list item except the first one.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The first position gets no offset, so a spacing of 8 yields 8 px between neighbours and
        // none above the top item.
        int position = parent.getChildLayoutPosition(view);
        if (position != 0) {
            outRect.top = spacing;
        }
    }
}
