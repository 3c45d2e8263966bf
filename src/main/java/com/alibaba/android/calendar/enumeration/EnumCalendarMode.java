package com.alibaba.android.calendar.enumeration;

/** The calendar home's display modes, with the view type that links and settings name them by. */
public enum EnumCalendarMode {
    DIURNAL("day"),
    LIST("list"),
    THREE_DIURNAL("three_day"),
    FULL_MONTH("month");

    public final String viewType;

    EnumCalendarMode(String viewType) {
        this.viewType = viewType;
    }

    /** The mode of a view type, or null for an unknown one. */
    public static EnumCalendarMode fromViewType(String viewType) {
        for (EnumCalendarMode mode : values()) {
            if (mode.viewType.equals(viewType)) {
                return mode;
            }
        }
        return null;
    }
}
