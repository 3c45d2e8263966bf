/*
 * Two public string constants naming audio types, the same values AudioRecorderTrack declares.
 */
package com.alibaba.doraemon.impl.audio.track;

public class AudioTrackConstant {

    public static final String TYPE_COMMON = "common";
    public static final String TYPE_OPUS = "opus";
}
