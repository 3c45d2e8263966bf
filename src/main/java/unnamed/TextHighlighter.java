package unnamed;

import android.text.SpannableString;
import android.text.Spanned;

/**
 * Marks each place of a text where a keyword stands (any case) with the span the listener makes for it.
 */
public final class TextHighlighter {

    public interface Listener {
        Object createSpan(int start, int end);
    }

    private TextHighlighter() {
    }

    public static CharSequence highlight(CharSequence text, String keyword, Listener listener) {
        SpannableString result = new SpannableString(text);
        String lower = text.toString().toLowerCase();
        String key = keyword.toLowerCase();
        if (key.isEmpty()) {
            return result;
        }
        for (int at = lower.indexOf(key); at >= 0; at = lower.indexOf(key, at + key.length())) {
            result.setSpan(listener.createSpan(at, at + key.length()), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
