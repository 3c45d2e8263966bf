/*
 * Implements the mail calendar account listener by only logging login, logout and current-account
 * changes with the account name; no cached state or other code is touched.
 */
package unnamed;

import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;

public class MailAccountListenerAdapter implements MailCalendarInterface.AccountListener {

    @Override
    public void onAccountLogin(String tag) {
        CalendarLog.log(false, "[MailAccountListenerAdapter]onAccountLogin accountName=", tag);
    }

    @Override
    public void onAccountLogout(String accountName) {
        CalendarLog.log(false, "[MailAccountListenerAdapter]onAccountLogout accountName=", accountName);
    }

    @Override
    public void onCurrentAccountChanged(String tag) {
        CalendarLog.log(false, "[MailAccountListenerAdapter]onCurrentAccountChanged accountName=", tag);
    }
}
