/*
 * Bundles the options for an operation: four boolean flags, three int operation codes and an
 * extension map. Values sit in public fields read by getters and printed by toString. The
 * no-argument constructor leaves every flag false, every code 0 and the map null.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.HashMap;

public final class CalsdkOptionModel {

    /**
     * The four boolean flags all start false, so each one takes effect only when a caller sets it
     * to true.
     */
    public boolean ignorePrevent = false;

    public boolean needNotifyViaO2O = false;

    public boolean newGroupChat = false;

    public boolean needNotifyOnModified = false;

    /**
     * videoConferenceOperate, showModeOperate and flashMeetingOperate all start at 0, and nothing
     * here limits which ints they may hold.
     */
    public int videoConferenceOperate = 0;

    public int showModeOperate = 0;

    public int flashMeetingOperate = 0;

    /**
     * Null unless given; the full constructor stores the caller's map itself, not a copy.
     */
    public HashMap<String, String> extension;

    public CalsdkOptionModel() {
    }

    /**
     * Assigns the eight arguments in order with no checks, replacing the false and 0 defaults.
     */
    public CalsdkOptionModel(
            boolean ignorePrevent,
            boolean needNotifyViaO2O,
            boolean newGroupChat,
            boolean needNotifyOnModified,
            int videoConferenceOperate,
            int showModeOperate,
            int flashMeetingOperate,
            HashMap<String, String> extension) {
        this.ignorePrevent = ignorePrevent;
        this.needNotifyViaO2O = needNotifyViaO2O;
        this.newGroupChat = newGroupChat;
        this.needNotifyOnModified = needNotifyOnModified;
        this.videoConferenceOperate = videoConferenceOperate;
        this.showModeOperate = showModeOperate;
        this.flashMeetingOperate = flashMeetingOperate;
        this.extension = extension;
    }

    public final boolean getIgnorePrevent() {
        return ignorePrevent;
    }

    public final boolean getNeedNotifyViaO2O() {
        return needNotifyViaO2O;
    }

    public final boolean getNewGroupChat() {
        return newGroupChat;
    }

    public final boolean getNeedNotifyOnModified() {
        return needNotifyOnModified;
    }

    /**
     *
     * 视频会议操作
     */
    public final int getVideoConferenceOperate() {
        return videoConferenceOperate;
    }

    /**
     *
     * 展示模式操作
     */
    public final int getShowModeOperate() {
        return showModeOperate;
    }

    /**
     *
     * flash meeting操作
     */
    public final int getFlashMeetingOperate() {
        return flashMeetingOperate;
    }

    public final HashMap<String, String> getExtension() {
        return extension;
    }

    /**
     * Prints the eight fields in declaration order, the map through HashMap's toString or as
     * "null".
     */
    @Override
    public final String toString() {
        return "CalsdkOptionModel{" +
                "ignorePrevent=" + ignorePrevent +
                "," + "needNotifyViaO2O=" + needNotifyViaO2O +
                "," + "newGroupChat=" + newGroupChat +
                "," + "needNotifyOnModified=" + needNotifyOnModified +
                "," + "videoConferenceOperate=" + videoConferenceOperate +
                "," + "showModeOperate=" + showModeOperate +
                "," + "flashMeetingOperate=" + flashMeetingOperate +
                "," + "extension=" + extension +
        "}";
    }

}
