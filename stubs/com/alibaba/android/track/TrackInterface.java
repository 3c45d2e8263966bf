// Stand-in for the maker's page-track module (its track server is not here): keeps each track model pushed for a
// page, latest last.
package com.alibaba.android.track;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.TrackModel;

public class TrackInterface {
    private static final TrackInterface INSTANCE = new TrackInterface();

    private final List<TrackModel> pushed = new ArrayList<>();

    public static TrackInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity, TrackModel model) {
        pushed.add(model);
    }

    public synchronized List<TrackModel> getPushed() {
        return new ArrayList<>(pushed);
    }
}
