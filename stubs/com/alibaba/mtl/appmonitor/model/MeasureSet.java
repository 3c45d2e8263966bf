// Stand-in for the app-monitor SDK's measure-name set of a registered statistics point.
package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

public class MeasureSet {
    private final List<String> names = new ArrayList<>();

    public static MeasureSet create() {
        return new MeasureSet();
    }

    public MeasureSet addMeasure(String name) {
        if (name != null && !names.contains(name)) {
            names.add(name);
        }
        return this;
    }

    public MeasureSet addMeasure(Measure measure) {
        return addMeasure(measure.name);
    }
}
