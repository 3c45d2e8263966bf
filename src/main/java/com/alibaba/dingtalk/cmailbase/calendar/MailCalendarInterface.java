package com.alibaba.dingtalk.cmailbase.calendar;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import unnamed.PluginManager;

/**
 * Plugin "module_mailCalendar" of the registry; the part of the app that holds it is not in this commit.
 */
public class MailCalendarInterface {

    private static final MailCalendarInterface BASE = new MailCalendarInterface();

    /** The plugin registered for this module, or this base (no mail calendar: each request fails) when it has none. */
    public static MailCalendarInterface getInstance() {
        MailCalendarInterface plugin = PluginManager.getInstance().getPlugin(MailCalendarInterface.class);
        return plugin != null ? plugin : BASE;
    }

    private final java.util.List<AccountListener> accountListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void registerAccountListener(AccountListener listener) {
        accountListeners.add(listener);
    }

    public void unregisterAccountListener(AccountListener listener) {
        accountListeners.remove(listener);
    }

    /** No mail calendar without the mail module: never open, and opening or closing it or its notices does nothing. */
    public boolean isMailCalendarOpen() {
        return false;
    }

    public void openMailCalendar() {
    }

    public void closeMailCalendar() {
    }

    public void openMailNotice() {
    }

    public void closeMailNotice() {
    }

    public enum DELETE_MODE {
        DELETE_SELECTED, DELETE_ALL
    }

    public void deleteEvent(String account, long eventId, Callback callback) {
        CallbackUtils.onException(callback, "no_mail_module", "no mail calendar module");
    }

    public void deleteRepeatEvent(String account, long eventId, long startMillis, long endMillis, DELETE_MODE mode, Callback callback) {
        CallbackUtils.onException(callback, "no_mail_module", "no mail calendar module");
    }

    /** Told of the mail accounts signing in and out and of the current one changing. */
    public interface AccountListener {
        void onAccountLogin(String accountName);

        void onAccountLogout(String accountName);

        void onCurrentAccountChanged(String accountName);
    }
}
