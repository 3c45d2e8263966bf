/*
 * Returns FILTER and a default of 0, so isChanged is true exactly when a nonzero strength is
 * stored for the session.
 */
package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

/**
 * The filter panel: off unless set.
 */
public class TeleBeautifyPanelFilterFragment extends TeleBeautifyPanelAbsFragment {
    @Override
    public VideoEffectType getEffectType() {
        return VideoEffectType.FILTER;
    }

    @Override
    public int getDefaultStrength() {
        return 0;
    }
}
