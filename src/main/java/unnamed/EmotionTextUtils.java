package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils;
import com.alibaba.wukong.im.Message;

/** Puts a message's text, with its emotions, into a text view at the given size. */
public final class EmotionTextUtils {
    private EmotionTextUtils() {
    }

    public static float getEmotionSize(TextView view, float defaultSize) {
        return view == null ? defaultSize : view.getTextSize();
    }

    public static String processText(String text) {
        return text == null ? "" : text.trim();
    }

    public static void setEmotionText(Activity activity, Message message, TextView view, String text, float size, boolean singleLine, int flags) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setSingleLine(singleLine);
        view.setText(EmotionUtils.a(activity, text));
    }
}
