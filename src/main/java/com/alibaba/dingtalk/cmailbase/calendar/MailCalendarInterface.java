package com.alibaba.dingtalk.cmailbase.calendar;

/**
 * Plugin "module_mailCalendar" of the registry; the part of the app that holds it is not in this commit.
 */
public class MailCalendarInterface {

    /** Told of the mail accounts signing in and out and of the current one changing. */
    public interface AccountListener {
        void onAccountLogin(String accountName);

        void onAccountLogout(String accountName);

        void onCurrentAccountChanged(String accountName);
    }
}
