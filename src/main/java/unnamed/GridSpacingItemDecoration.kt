/*
 * Splits horizontal spacing across two fixed columns and adds top spacing to every row after the
 * first.
 */
package unnamed

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

internal class GridSpacingItemDecoration(private val topSpacing: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val spanCount = 2

    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        val position = parent?.getChildAdapterPosition(view)?.takeIf { it != RecyclerView.NO_POSITION }
        // Unknown positions use column 0 and get no top spacing.
        val column = (position ?: 0) % spanCount
        // With spacing 20, column 0 gets left 0 and right 10, and column 1 gets left 10 and right
        // 0.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position != null) {
            if (position >= spanCount) {
                outRect.top = topSpacing
            }
        }
    }

}
