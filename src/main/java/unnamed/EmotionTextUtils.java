/*
 * setEmotionText sets the size in pixels and the line mode, turns the text into a SpannableString
 * through EmotionUtils, replaces the web-link spans it finds with RimetUrlSpan, then sets the
 * result on the view.
 */
package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils;
import com.alibaba.wukong.im.Message;

/** Puts a message's text, with its emotions and links, into a text view at the given size. */
public final class EmotionTextUtils {
    private EmotionTextUtils() {
    }

    public static float getEmotionSize(TextView view, float defaultSize) {
        // Without a view the caller's default is used; otherwise the view's current size, in
        // pixels.
        return view == null ? defaultSize : view.getTextSize();
    }

    public static String processText(String text) {
        // A null text becomes an empty string, so later steps need no null check.
        return text == null ? "" : text.trim();
    }

    public static void setEmotionText(Activity activity, Message message, TextView view, String text, float size, boolean singleLine, int flags) {
        // COMPLEX_UNIT_PX matches getEmotionSize, which returns pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setSingleLine(singleLine);
        SpannableString shown = EmotionUtils.a(activity, text);
        // Web links in the text become the message's link spans.
        Linkify.addLinks(shown, Linkify.WEB_URLS);
        // Start and end are read before removeSpan because a removed span no longer has a
        // position; the replacement covers the same range.
        for (URLSpan link : shown.getSpans(0, shown.length(), URLSpan.class)) {
            int start = shown.getSpanStart(link);
            int end = shown.getSpanEnd(link);
            shown.removeSpan(link);
            shown.setSpan(new RimetUrlSpan(link.getURL()), start, end, 0);
        }
        view.setText(shown);
    }
}
