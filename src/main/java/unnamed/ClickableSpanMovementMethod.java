package unnamed;

import android.text.method.LinkMovementMethod;

/** Lets the clickable spans of a bubble's text take taps. */
public class ClickableSpanMovementMethod extends LinkMovementMethod {
    private static ClickableSpanMovementMethod instance;

    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovementMethod();
        }
        return instance;
    }
}
