package com.alibaba.android.teleconf.mozi.v3.conf.running;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The running conference page as its fragments call it.
 */
public interface ConfPageCallback {
    /** The conference ended: show its end page. */
    void showEndPage(IConfSession session);
}
