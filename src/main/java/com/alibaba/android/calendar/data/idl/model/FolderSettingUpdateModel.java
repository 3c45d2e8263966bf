package com.alibaba.android.calendar.data.idl.model;

/** One folder setting sent to the calendar server. */
public class FolderSettingUpdateModel {
    public String folderId;
    public String key;
    public String value;
}
