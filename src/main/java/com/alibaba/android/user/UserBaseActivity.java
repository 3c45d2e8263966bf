package com.alibaba.android.user;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.DisplayUtils;
import unnamed.R;

/**
 * Base of the user module's screens: the base activity plus the toolbar divider, the no-network tip and the delay
 * before the necessary permissions are asked (0: at once; a negative value: never).
 */
public class UserBaseActivity extends DingtalkBaseActivity {

    public void hideToolbarDivide() {
        if (mToolbar != null) {
            mToolbar.setElevation(0f);
        }
    }

    public void showNoNetworkTip() {
        DisplayUtils.showToast(getString(R.string.network_error));
    }

    public long getNecessaryPermissionsDelayMillis() {
        return 0L;
    }
}
