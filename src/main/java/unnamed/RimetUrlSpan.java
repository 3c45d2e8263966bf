package unnamed;

import android.text.style.URLSpan;

/** A link in a message's text. */
public class RimetUrlSpan extends URLSpan {
    public RimetUrlSpan(String url) {
        super(url);
    }
}
