/*
 * Builds a vertical layout of a message, a cancel button and an action button in the constructor,
 * and attaches it as the content view in onCreate. Each button forwards its click to the public
 * listener field of the same role. That field is read at click time, so a listener may be set
 * after construction, and a null listener makes the click do nothing.
 */
package com.alibaba.android.projection.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tells why the device could not be reached, with a cancel button and a button that leads to the fix. */
public class ProjectionDetailFailDialog extends Dialog {
    public View.OnClickListener cancelListener;
    public View.OnClickListener actionListener;
    /**
     * Kept as a field because onCreate, which runs later when the dialog is first created, needs
     * the prebuilt layout.
     */
    private final LinearLayout layout;

    public ProjectionDetailFailDialog(Context context, CharSequence message, CharSequence action) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        layout.addView(cancel);
        Button fix = new Button(context);
        fix.setText(action);
        fix.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onClick(v);
            }
        });
        layout.addView(fix);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
    }
}
