package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The label icon after an author's nick, on the text's baseline.
 */
public final class NickIconSpan extends ImageSpan {
    public NickIconSpan(Drawable icon) {
        super(icon, ImageSpan.ALIGN_BASELINE);
    }
}
