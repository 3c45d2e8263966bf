package com.alibaba.android.teleconf.mozi.biz.beautify;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * What the video effect pages work on: the running conference session.
 */
public class BeautifyViewContext {
    private final IConfSession confSession;

    public BeautifyViewContext(IConfSession confSession) {
        this.confSession = confSession;
    }

    public IConfSession getConfSession() {
        return confSession;
    }
}
