// Stand-in for the base library's V3 dialog: a plain Dialog showing a picture view, a title, a message and two
// buttons.
package com.alibaba.android.dingtalkbase.widgets.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialogV3 extends Dialog {
    private int headerLayout;
    private int messageId;
    private int negativeId;
    private int positiveId;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence title;

    public CustomDialogV3(Context context) {
        super(context);
    }

    /** The layout shown above the title. */
    public void a(int layout) {
        headerLayout = layout;
    }

    /** The message. */
    public void b(int message) {
        messageId = message;
    }

    public void a(int text, DialogInterface.OnClickListener listener) {
        negativeId = text;
        negativeListener = listener;
    }

    public void b(int text, DialogInterface.OnClickListener listener) {
        positiveId = text;
        positiveListener = listener;
    }

    @Override
    public void setTitle(int titleId) {
        title = getContext().getText(titleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        if (headerLayout != 0) {
            content.addView(LayoutInflater.from(getContext()).inflate(headerLayout, content, false));
        }
        TextView titleView = new TextView(getContext());
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        content.addView(titleView);
        TextView messageView = new TextView(getContext());
        messageView.setId(android.R.id.message);
        messageView.setText(messageId);
        content.addView(messageView);
        addButton(content, android.R.id.button2, negativeId, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(content, android.R.id.button1, positiveId, positiveListener, DialogInterface.BUTTON_POSITIVE);
        setContentView(content);
    }

    private void addButton(LinearLayout content, int id, int text, final DialogInterface.OnClickListener listener,
            final int which) {
        if (text == 0) {
            return;
        }
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CustomDialogV3.this, which);
                } else {
                    dismiss();
                }
            }
        });
        content.addView(button);
    }
}
