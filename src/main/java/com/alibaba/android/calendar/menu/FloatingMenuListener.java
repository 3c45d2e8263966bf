package com.alibaba.android.calendar.menu;

/** The calendar home's bottom create panel: its actions and its option menu opening and closing. */
public interface FloatingMenuListener {
    void onCreateCalendar();

    void onBackToday();

    void onCreateFlashMeeting();

    void onShowMenuOptionMenu();

    void onCloseMenuOptionMenu();
}
