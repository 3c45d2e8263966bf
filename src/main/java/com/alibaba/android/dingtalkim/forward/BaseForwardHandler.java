package com.alibaba.android.dingtalkim.forward;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;

import java.io.Serializable;

/** Sends what is being forwarded into a conversation; it travels to the forward picker in its Intent. */
public abstract class BaseForwardHandler implements Serializable {

    /** Sends into the conversation; the listener (may be null) hears of the sent message or the failure. */
    public abstract void share2SingleConversation(Activity activity, DingtalkConversation conversation, ApiEventListener listener);
}
