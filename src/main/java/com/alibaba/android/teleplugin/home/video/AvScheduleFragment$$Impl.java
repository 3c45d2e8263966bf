package com.alibaba.android.teleplugin.home.video;

/**
 * The registry's built form of AvScheduleFragment ("conf_home_schedule_list_fragment").
 */
public final class AvScheduleFragment$$Impl extends AvScheduleFragment {
}
