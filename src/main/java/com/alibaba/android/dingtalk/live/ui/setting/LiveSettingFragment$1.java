package com.alibaba.android.dingtalk.live.ui.setting;

import android.content.DialogInterface;

import unnamed.SpmTracker;

public final class LiveSettingFragment$1
        implements DialogInterface.OnClickListener {
    final LiveSettingFragment fragment;

    public LiveSettingFragment$1(LiveSettingFragment liveSettingFragment) {
        this.fragment = liveSettingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Confirm action: disables viewer thumb-ups through the current strategy and reports the
        // click.
        this.fragment.settingStrategy.disableThumbup(true);
        SpmTracker.getInstance().uploadClickPropsWithSpmD("viewer_disable_thumb_up");
    }
}
