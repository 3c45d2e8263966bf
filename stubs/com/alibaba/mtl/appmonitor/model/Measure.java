// Stand-in for the app-monitor SDK's measure: a measured value's name and its default.
package com.alibaba.mtl.appmonitor.model;

public class Measure {
    public final String name;
    public final Double defaultValue;

    public Measure(String name, Double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
