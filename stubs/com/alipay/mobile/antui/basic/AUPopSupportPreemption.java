// Stand-in for the AntUI pop-up contract: a pop-up that a higher-priority one may preempt.
package com.alipay.mobile.antui.basic;

import android.app.Activity;

public interface AUPopSupportPreemption {
    Activity getPopActivity();

    void showPop();

    void dismissPop();

    void onPreemption();

    int getPriority();

    String bizCode();
}
