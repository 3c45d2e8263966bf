package com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager;

/** Tap on a float window (a short press that did not drag it). */
public interface FloatOnClickListener {
    void onClick();
}
