// Stand-in for the RTC live engine's commands an anchor sends a link-mic member.
package com.alibaba.android.mcslive.commands;

public enum CommandTypeV2 {
    COMMAND_MUTE("mute"), COMMAND_UNMUTE("unmute"), COMMAND_MUTE_VIDEO("muteVideo"), COMMAND_UNMUTE_VIDEO("unmuteVideo");

    private final String code;

    CommandTypeV2(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
