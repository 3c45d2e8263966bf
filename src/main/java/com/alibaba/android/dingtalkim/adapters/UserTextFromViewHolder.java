/*
 * Gives a received text bubble press feedback: the pressed background shows from press start until
 * press end.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

/** The text bubble of a received message. */
public class UserTextFromViewHolder extends UserTextViewHolder {
    public UserTextFromViewHolder() {
        super(true);
    }

    @Override
    protected void onPressStart() {
        setPressedBackground();
    }

    @Override
    protected void onPressEnd() {
        setNormalBackground();
    }

    /**
     * Left empty, so binding adds nothing beyond what the base class binds.
     */
    @Override
    protected void bindExtra(Activity activity, Message message, int index) {
    }

    @Override
    protected void initViews(View view) {
    }
}
