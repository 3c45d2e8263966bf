// Stand-in for the live module's contract of a host page that takes a panel's result as an activity result.
package com.alibaba.android.dingtalk.live.ui;

import android.content.Intent;

public interface IActivityOnResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
