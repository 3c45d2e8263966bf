package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

/**
 * Creates and admits the tasks of one request type.
 */
public interface RequestProcessor {

    String getType();

    boolean accepts(TaskBase task);

    TaskBase createTask(TaskRequest request);
}
