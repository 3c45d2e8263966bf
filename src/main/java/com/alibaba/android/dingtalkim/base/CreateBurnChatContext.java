package com.alibaba.android.dingtalkim.base;

/**
 * Abstract base with a reset hook that does nothing, plus a Listener that reports either success
 * or an error code with a message.
 */
public abstract class CreateBurnChatContext {

    public interface Listener {
        void onException(String errorCode, String errorMessage);

        void onSuccess();
    }

    public void reset() {
    }
}
