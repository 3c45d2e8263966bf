package com.alibaba.dingtalk.cspace.activity;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class SpaceOnlineEditStatisticActivity {

    /**
     * Plugin "space_onlineEditStatisticSendDing_actionView" of the registry.
     */
    public static class SendDingActionView {
    }
}
