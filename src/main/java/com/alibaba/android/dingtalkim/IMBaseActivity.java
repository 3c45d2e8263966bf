package com.alibaba.android.dingtalkim;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Base of the IM module's screens.
 */
public class IMBaseActivity extends DingtalkBaseActivity {
}
