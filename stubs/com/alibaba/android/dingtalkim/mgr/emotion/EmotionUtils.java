// Stand-in for the IM emotion manager: text with its emotion codes; the emotion images are not here, so the codes
// stay as text.
package com.alibaba.android.dingtalkim.mgr.emotion;

import android.content.Context;
import android.text.SpannableString;

public final class EmotionUtils {

    private EmotionUtils() {
    }

    public static SpannableString a(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /** A text made of emotion codes ("[smile][ok]") only. */
    public static boolean isEmotion(String text) {
        return text != null && text.matches("(\\[[^\\[\\]]+\\])+");
    }
}
