package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.R;

/** The attendance bubble of a received clock-in message. */
public class AttendanceFromViewHolder extends AttendanceViewHolder {

    public AttendanceFromViewHolder() {
        this(false);
    }

    AttendanceFromViewHolder(boolean isMine) {
        super(isMine);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chatting_item_attendance;
    }

    @Override
    protected void initViews(View view) {
        view.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void fillContent(Activity activity, Message message) {
        // Both sides show only the attendance views, which the base fills.
    }
}
