package com.alipay.android.phone.businesscommon.advertisement.backfloat;

import com.alipay.android.phone.businesscommon.advertisement.impl.BackFloatViewMgr;

/**
 * The back float: a floating button on a page an ad led to, that goes back to the main page.
 */
public interface BackFloatController {
    BackFloatViewMgr.MainPageInfo getMainPageInfo();

    void jumpBack();

    boolean hasPage();

    /** 0 while the float stays, 1 once there is no page to go back to. */
    int getDismissCode();

    void dismissAndDestroy();
}
