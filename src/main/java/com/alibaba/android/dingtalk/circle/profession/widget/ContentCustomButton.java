package com.alibaba.android.dingtalk.circle.profession.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;

import unnamed.LinkRouter;

/**
 * Shows a post's button. A click opens its jump link and, when the button has a clicked form, shows that
 * form and tells the listener of the change.
 */
public class ContentCustomButton extends TextView {

    public interface OnContentChangedListener {
        void onButtonChanged(ContentButtonObject buttonObject);
    }

    private ContentButtonObject button;
    private OnContentChangedListener listener;

    public ContentCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> onClicked());
    }

    public final void setContentChangedListener(OnContentChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the button's text, or its label's; gone without a button or a text. */
    public final void bind(ContentButtonObject button) {
        this.button = button;
        String text = button == null ? null
                : TextUtils.isEmpty(button.text) && button.label != null ? button.label.text : button.text;
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(text);
    }

    public final void a(ContentButtonObject button) {
        bind(button);
    }

    private void onClicked() {
        if (button == null) {
            return;
        }
        if ("jump".equals(button.actionType)) {
            LinkRouter.open(getContext(), "", button.jumpUrl);
        }
        ContentButtonObject clicked = button.clickedButton;
        if (clicked != null) {
            bind(clicked);
            if (listener != null) {
                listener.onButtonChanged(clicked);
            }
        }
    }
}
