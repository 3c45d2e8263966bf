package com.alibaba.android.dingtalk.circle.profession.presenter;

/**
 * A circle page that a presenter answers: results go to it only while it is active.
 */
public interface IBaseProfessionView {
    boolean isActive();
}
