// Stand-in for the conference module's newbie-guide contract: a guide is created on a session and an anchor view,
// shown when the page asks, dismissed (with or without its exposure) and destroyed with the page.
package com.alibaba.android.teleconf.mozi.guide;

import android.view.View;

import com.alibaba.android.mozisdk.conf.IConfSession;

public interface TeleNewerGuidePresenter {
    void create(IConfSession confSession, View anchorView);

    void show();

    void dismiss(boolean needExpose);

    void destroy();
}
