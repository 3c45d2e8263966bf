package com.alibaba.android.teleplugin.home.video;

/**
 * Plugin "conf_home_schedule_list_fragment" of the registry; the part of the app that holds it is not in this commit.
 */
public class AvScheduleFragment {
}
