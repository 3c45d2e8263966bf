package unnamed;

import android.app.Activity;

import com.alibaba.wukong.im.Message;

/** Parses a text made of emotion codes; extra holds a sticker the text stands for, if any. */
public final class EmotionMatcher {
    public static final class Result {
        public final String text;
        public final Object extra;

        Result(String text, Object extra) {
            this.text = text;
            this.extra = extra;
        }
    }

    private EmotionMatcher() {
    }

    public static Result parseNewStyle(Activity activity, Message message, String text) {
        return new Result(text, message.extension("stickerId"));
    }

    public static Result parseClassicStyle(Activity activity, Message message, String text) {
        return new Result(text, null);
    }
}
