// Stand-in for the Doraemon library's statistics artifact ("STATISTICS"): keeps the latest commits, rates, faults
// and durations it is given, in order, where the app (or a test) can read them back.
package com.alibaba.doraemon.statistics;

import android.os.SystemClock;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Statistics {

    /** One thing committed: kind is "commit", "rate_success", "rate_fail", "fault" or "duration". */
    public static final class Record {
        public final String kind;
        public final String module;
        public final String point;
        public final Map<String, String> dimensions;
        public final Map<String, Double> measures;

        Record(String kind, String module, String point, Map<String, String> dimensions, Map<String, Double> measures) {
            this.kind = kind;
            this.module = module;
            this.point = point;
            this.dimensions = dimensions;
            this.measures = measures;
        }

        @Override
        public String toString() {
            return kind + " " + module + "/" + point + " " + dimensions + " " + measures;
        }
    }

    private final Map<String, Long> durationStarts = new HashMap<>();
    /** Only the latest records are kept, so a long run does not pile them up. */
    static final int MAX_RECORDS = 1000;

    private final List<Record> records = new ArrayList<>();

    /** Points need no declaring here: a commit is kept whether or not its point was registered. */
    public void register(String module, String point, DimensionSet dimensions, MeasureSet measures) {
    }

    public void register(String module, String point, DimensionSet dimensions, MeasureSet measures, boolean internal) {
        register(module, point, dimensions, measures);
    }

    public synchronized void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
        add(new Record("commit", module, point,
                dimensions == null ? new HashMap<>() : new HashMap<>(dimensions.getMap()),
                measures == null ? new HashMap<>() : new HashMap<>(measures.getMap())));
    }

    public synchronized void commitRateSuccess(String module, String point, String arg) {
        Map<String, String> dims = new HashMap<>();
        dims.put("arg", arg);
        add(new Record("rate_success", module, point, dims, new HashMap<>()));
    }

    public synchronized void commitRateFail(String module, String point, String arg, String errorCode, String errorMsg) {
        Map<String, String> dims = new HashMap<>();
        dims.put("arg", arg);
        dims.put("errorCode", errorCode);
        dims.put("errorMsg", errorMsg);
        add(new Record("rate_fail", module, point, dims, new HashMap<>()));
    }

    public synchronized void commitFaultEvent(int code) {
        add(new Record("fault", null, String.valueOf(code), new HashMap<>(), new HashMap<>()));
    }

    public synchronized void startOffLineSubDurationStatistics(String module, String sub) {
        durationStarts.put(module + "/" + sub, SystemClock.elapsedRealtime());
    }

    /** Commits the time since the matching start; nothing when it was not started or was removed. */
    public synchronized void endOffLineSubDurationStatistics(String module, String sub) {
        Long start = durationStarts.remove(module + "/" + sub);
        if (start != null) {
            Map<String, Double> measures = new HashMap<>();
            measures.put(sub, (double) (SystemClock.elapsedRealtime() - start));
            add(new Record("duration", module, sub, new HashMap<>(), measures));
        }
    }

    /** Drops every running sub-duration of the module. */
    public synchronized void removeOffLineDurationStatistics(String module) {
        Iterator<String> it = durationStarts.keySet().iterator();
        while (it.hasNext()) {
            if (it.next().startsWith(module + "/")) {
                it.remove();
            }
        }
    }

    public synchronized void endDurationStatistics(String module, String point, String name) {
        Long start = durationStarts.remove(module + "/" + point);
        if (start != null) {
            Map<String, Double> measures = new HashMap<>();
            measures.put(name, (double) (SystemClock.elapsedRealtime() - start));
            add(new Record("duration", module, point, new HashMap<>(), measures));
        }
    }

    private void add(Record record) {
        if (records.size() >= MAX_RECORDS) {
            records.remove(0);
        }
        records.add(record);
    }

    /** A copy of what was committed so far (the latest MAX_RECORDS), oldest first. */
    public synchronized List<Record> getRecords() {
        return new ArrayList<>(records);
    }
}
