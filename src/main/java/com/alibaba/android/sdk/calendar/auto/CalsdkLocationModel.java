/*
 * Holds a place as a display name with latitude and longitude kept as strings, plus an extension
 * map, exposed through public fields, getters and toString.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.HashMap;

public final class CalsdkLocationModel {

    public String displayName;

    /**
     * Latitude and longitude stay strings, so no numeric parsing or range check happens here; any
     * format rules lie with the code that reads them.
     */
    public String latitude;

    public String longitude;

    public HashMap<String, String> extension;

    /**
     * Copies all four arguments as passed, with the map kept by reference.
     */
    public CalsdkLocationModel(
            String displayName,
            String latitude,
            String longitude,
            HashMap<String, String> extension) {
        this.displayName = displayName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.extension = extension;
    }

    /**
     * Leaves every field null, so getters may return null until the fields are set.
     */
    public CalsdkLocationModel() {
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    /**
     *
     * 预留拓展字段
     */
    public final HashMap<String, String> getExtension() {
        return extension;
    }

    @Override
    public final String toString() {
        return "CalsdkLocationModel{" +
                "displayName=" + displayName +
                "," + "latitude=" + latitude +
                "," + "longitude=" + longitude +
                "," + "extension=" + extension +
        "}";
    }

}
