package com.alibaba.android.calendar.db;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import unnamed.CalendarFolder;

/** The calendar's local event store, one for the process: the instances synced from the calendar server. */
public class DataSourceCalendarImpl implements DataSourceCalendar {
    private static final List<InstanceShowObject> INSTANCES = new ArrayList<>();

    public static void saveInstance(InstanceShowObject instance) {
        synchronized (INSTANCES) {
            INSTANCES.add(instance);
        }
    }

    /** Removes the instances that match; true when any went. */
    public static boolean removeIf(Predicate<InstanceShowObject> filter) {
        synchronized (INSTANCES) {
            return INSTANCES.removeIf(filter);
        }
    }

    @Override
    public List<InstanceShowObject> queryInstances(CalendarFolder folder, long startMillis, long endMillis) {
        List<InstanceShowObject> result = new ArrayList<>();
        synchronized (INSTANCES) {
            for (InstanceShowObject instance : INSTANCES) {
                // by start, so that adjoining ranges never answer one instance twice
                if ((folder == null || instance.getFolderId().equals(folder.folderId)) && instance.getInstanceStartTimeMillis() >= startMillis
                        && instance.getInstanceStartTimeMillis() < endMillis) {
                    result.add(instance);
                }
            }
        }
        Collections.sort(result, new Comparator<InstanceShowObject>() {
            @Override
            public int compare(InstanceShowObject a, InstanceShowObject b) {
                return Long.compare(a.getInstanceStartTimeMillis(), b.getInstanceStartTimeMillis());
            }
        });
        return result;
    }
}
