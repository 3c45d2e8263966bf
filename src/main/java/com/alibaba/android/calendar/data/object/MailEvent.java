/*
 * Adapts a mail account's calendar event instance to the IEvent shape the calendar lists use. The
 * wrapped instance and the repeat flag both come from the caller and are fixed at construction, so
 * isRepeatEvent never reads the instance itself.
 */
package com.alibaba.android.calendar.data.object;

import com.alibaba.android.calendar.list.data.object.IEvent;
import com.alibaba.dingtalk.cmailbase.calendar.EventInstanceObject;

/** An event of a mail account's calendar in the calendar lists. */
public class MailEvent implements IEvent {
    private final EventInstanceObject mailEventInstance;
    private final boolean repeatEvent;

    public MailEvent(EventInstanceObject mailEventInstance, boolean repeatEvent) {
        this.mailEventInstance = mailEventInstance;
        this.repeatEvent = repeatEvent;
    }

    public EventInstanceObject getMailEventInstance() {
        return mailEventInstance;
    }

    @Override
    public boolean isRepeatEvent() {
        return repeatEvent;
    }
}
