package com.alibaba.android.dingtalkim.chat;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * The base of the chat's helpers that follow the screen's lifecycle: a subclass overrides the events it needs.
 */
public class BaseLifecycleObserverWrapper implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
    }
}
