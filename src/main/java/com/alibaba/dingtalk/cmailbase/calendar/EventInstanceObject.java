package com.alibaba.dingtalk.cmailbase.calendar;

/** One instance of a mail calendar's event: the account that owns it, its id and its time. */
public class EventInstanceObject {
    private final String owerAccount;
    private final long id;
    private final long startMillis;
    private final long endMillis;

    public EventInstanceObject(String owerAccount, long id, long startMillis, long endMillis) {
        this.owerAccount = owerAccount;
        this.id = id;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public String getOwerAccount() {
        return owerAccount;
    }

    public long getId() {
        return id;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }
}
