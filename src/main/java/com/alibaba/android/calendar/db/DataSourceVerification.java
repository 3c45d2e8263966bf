package com.alibaba.android.calendar.db;

import com.alibaba.android.calendar.db.entry.EntryVerification;

import java.util.List;

/** The local store of calendar verification results. */
public interface DataSourceVerification {
    /** The entries of the ids that have one. */
    List<EntryVerification> query(List<Long> calendarIds);

    void save(List<EntryVerification> entries);

    void delete(List<Long> calendarIds);
}
