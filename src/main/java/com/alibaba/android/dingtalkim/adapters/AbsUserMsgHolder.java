package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.R;

/**
 * A bubble of a user's message: received messages sit on the left of the list, the signed-in user's own
 * (isMine) on the right. Subclasses find their views in setupViews and fill them in onBindMessage.
 */
public abstract class AbsUserMsgHolder extends AbsChatViewHolder {

    protected final boolean isMine;

    public AbsUserMsgHolder(boolean isMine) {
        this.isMine = isMine;
    }

    @Override
    protected int getItemLayoutId() {
        return isMine ? R.layout.chatting_item_to : R.layout.chatting_item_from;
    }

    @Override
    protected final void initContentView(View convertView) {
        setupViews(hostActivity, rootView);
    }

    @Override
    protected final void bindMessage(Activity activity, Message message, int position) {
        onBindMessage(activity, message, position);
    }

    protected abstract void setupViews(Activity activity, View view);

    protected abstract void onBindMessage(Activity activity, Message message, int position);
}
