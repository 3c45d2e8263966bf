package unnamed;

import android.text.style.URLSpan;
import android.view.View;

import com.alibaba.android.dingtalkbase.widgets.LaiwangSpanFixTextView;

/** A link in a message's text. */
public class RimetUrlSpan extends URLSpan {
    public RimetUrlSpan(String url) {
        super(url);
    }

    /** A tap on the link goes to its text view's link listener first, which may take it (true). */
    @Override
    public void onClick(View widget) {
        LaiwangSpanFixTextView.RimetUrlSpanClickListener listener = widget instanceof LaiwangSpanFixTextView
                ? ((LaiwangSpanFixTextView) widget).rimetUrlSpanClickListener : null;
        if (listener == null || !listener.onRimetUrlSpanClicked(this)) {
            super.onClick(widget);
        }
    }
}
