/*
 * Two static helpers set a chat card frame's corner radius and foreground drawable, and each does
 * nothing when the view is null.
 */
package unnamed;

import com.alibaba.android.dingtalkui.widget.DtCardView;

/** Styles a chat card's frame: corner radius and foreground. */
public final class CardViewStyler {

    private CardViewStyler() {
    }

    public static void setRadius(DtCardView cardView, float radius) {
        if (cardView != null) {
            cardView.setRadius(radius);
        }
    }

    public static void setForeground(DtCardView cardView, int drawableId) {
        if (cardView != null) {
            // The drawable id is resolved through the card view's own context.
            cardView.setForeground(cardView.getContext().getDrawable(drawableId));
        }
    }
}
