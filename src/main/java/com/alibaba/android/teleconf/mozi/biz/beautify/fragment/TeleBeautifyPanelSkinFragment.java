package com.alibaba.android.teleconf.mozi.biz.beautify.fragment;

import com.alibaba.android.teleconf.mozi.biz.videoeffect.VideoEffectType;

/**
 * The beautify (skin) panel: on at half strength unless set otherwise.
 */
public class TeleBeautifyPanelSkinFragment extends TeleBeautifyPanelAbsFragment {
    @Override
    public VideoEffectType getEffectType() {
        return VideoEffectType.BEAUTIFY;
    }

    @Override
    public int getDefaultStrength() {
        return 50;
    }
}
