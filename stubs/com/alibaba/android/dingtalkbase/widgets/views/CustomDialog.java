// Stand-in for the base library's app-styled dialog: a plain Dialog; when given a title, message or buttons it shows
// them as a title, a text and two buttons.
package com.alibaba.android.dingtalkbase.widgets.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialog extends Dialog {
    public String title;
    /** Whether the close mark shows (the stand-in has none). */
    public boolean closeVisible = true;
    public String negativeText;
    public View.OnClickListener negativeListener;
    public String positiveText;
    public View.OnClickListener positiveListener;
    private CharSequence message;

    public CustomDialog(Context context) {
        super(context);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (title == null && message == null && negativeText == null && positiveText == null) {
            return;
        }
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        content.addView(titleView);
        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        content.addView(messageView);
        addButton(content, negativeText, negativeListener);
        addButton(content, positiveText, positiveListener);
        setContentView(content);
    }

    private void addButton(LinearLayout content, String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            Button button = new Button(getContext());
            button.setText(text);
            button.setOnClickListener(listener);
            content.addView(button);
        }
    }
}
