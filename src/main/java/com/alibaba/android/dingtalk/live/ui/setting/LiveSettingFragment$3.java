package com.alibaba.android.dingtalk.live.ui.setting;

import android.app.Dialog;
import android.view.View;

final class LiveSettingFragment$3
        implements View.OnClickListener {
    final LiveSettingFragment fragment;

    LiveSettingFragment$3(LiveSettingFragment liveSettingFragment) {
        this.fragment = liveSettingFragment;
    }

    @Override
    public final void onClick(View v) {
        // 下拉箭头关闭所在的对话框
        Object tag = v.getTag();
        // onCreateDialog stores the dialog as the arrow's tag; any other tag leaves the click
        // ignored.
        if (tag instanceof Dialog) {
            ((Dialog) tag).dismiss();
        }
    }
}
