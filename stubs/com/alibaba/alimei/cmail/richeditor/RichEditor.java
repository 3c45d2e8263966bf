// Stand-in for the mail module's rich-text editor (a web-view editor; no renderer here): an EditText that keeps html
// and tells its caret listener the caret line's top, in dp, when the caret moves.
package com.alibaba.alimei.cmail.richeditor;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.EditText;

public class RichEditor extends EditText {
    public interface CaretChangeListener {
        void onCaretYChanged(int y);
    }

    private CaretChangeListener caretChangeListener;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCaretChangeListener(CaretChangeListener listener) {
        caretChangeListener = listener;
    }

    public void setHtml(String html) {
        setText(html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public String getHtml() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Layout layout = getLayout();
        if (caretChangeListener != null && layout != null) {
            int top = layout.getLineTop(layout.getLineForOffset(selEnd));
            caretChangeListener.onCaretYChanged((int) (top / getResources().getDisplayMetrics().density));
        }
    }
}
