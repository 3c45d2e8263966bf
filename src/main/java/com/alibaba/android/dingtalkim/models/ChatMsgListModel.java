package com.alibaba.android.dingtalkim.models;

import com.alibaba.wukong.im.Message;

/**
 * The chat list's data: a jump loads the part of the conversation that holds a message and tells the listener how
 * the load goes and where the message landed.
 */
public abstract class ChatMsgListModel {

    public static final int MODE_JUMP = 3;

    public interface OnDataChangeListener {
        void onLoadStart(int mode, Object tag);

        void onLoadComplete(int mode, Object tag, boolean hasMore);

        void onLoadError(int mode, String code, String reason, Object tag);

        void onCancel(int mode, Object tag);

        void beforeDataChange(int mode, Object tag);

        /** The list shows the new data; position is the message's place in it. */
        void onDataChange(int mode, int position, Object tag);
    }

    public abstract void jumpToMessage(Message message, OnDataChangeListener listener, String tag);
}
