/*
 * Forwards every controller call to the shared BackFloatViewMgr singleton, so this class keeps no
 * state and each result comes straight from that manager.
 */
package com.alipay.android.phone.businesscommon.advertisement.backfloat;

import com.alipay.android.phone.businesscommon.advertisement.impl.BackFloatViewMgr;

public class BackFloatControllerImpl implements BackFloatController {
    @Override
    public BackFloatViewMgr.MainPageInfo getMainPageInfo() {
        return BackFloatViewMgr.getInstance().getMainPageInfo();
    }

    @Override
    public void jumpBack() {
        BackFloatViewMgr.getInstance().jumpBack();
    }

    @Override
    public boolean hasPage() {
        return BackFloatViewMgr.getInstance().hasPage();
    }

    @Override
    public int getDismissCode() {
        // The dismiss code is requested with a null argument, and the returned number is passed
        // through unchanged.
        return BackFloatViewMgr.getInstance().shouldDismiss(null);
    }

    @Override
    public void dismissAndDestroy() {
        BackFloatViewMgr.getInstance().dismissAndDestroy();
    }
}
