package com.alibaba.android.calendar.db.entry;

/** Whether a calendar (by id) was checked with the server and is still valid. */
public class EntryVerification {
    public long mId;
    public boolean mIsValid;

    public EntryVerification(long id, boolean valid) {
        mId = id;
        mIsValid = valid;
    }
}
