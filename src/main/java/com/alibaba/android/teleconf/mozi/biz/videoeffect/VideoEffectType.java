package com.alibaba.android.teleconf.mozi.biz.videoeffect;

/**
 * The kinds of video effect the effect page sets: beautify (skin), filter and virtual background.
 */
public enum VideoEffectType {
    BEAUTIFY, FILTER, VIRTUAL_BACKGROUND
}
