/*
 * Holder for ActionListener, a callback told when an action has finished.
 */
package com.alibaba.android.mozisdk.mozi.client.subscribe;

/**
 * 流订阅相关
 */
public abstract class Action {

    public interface ActionListener {
        void onActionDone();
    }

}
