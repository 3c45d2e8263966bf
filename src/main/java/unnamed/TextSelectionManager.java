/*
 * Selects all of a bubble's text and sets the highlight colour used for the selection; the Message
 * argument plays no part in the result, which is always true.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import com.alibaba.wukong.im.Message;

/** Selects a bubble's whole text on a long press, highlighted in the given colour. */
public final class TextSelectionManager {
    private static final TextSelectionManager INSTANCE = new TextSelectionManager();

    public static TextSelectionManager getInstance() {
        return INSTANCE;
    }

    public boolean createSelection(TextView view, Message message, int color) {
        // Selection needs a Spannable, so plain text is set again as a spannable buffer before the
        // cast below.
        if (!(view.getText() instanceof Spannable)) {
            view.setText(view.getText(), TextView.BufferType.SPANNABLE);
        }
        view.setHighlightColor(color);
        Selection.selectAll((Spannable) view.getText());
        return true;
    }
}
