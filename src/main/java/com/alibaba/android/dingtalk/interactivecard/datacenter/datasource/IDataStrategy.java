/*
 * Generic contract with a single update method that takes typed source data and a target object
 * and returns a boolean.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource;

public interface IDataStrategy<T> {

    boolean update(T srcData, Object target);

}
