package com.alibaba.android.dingtalk.interactivecard;

import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;

import java.util.Collection;

/**
 * Also told of dynamic-data changes by key and of the periodic pulls the held cards ask for.
 */
public interface CardChangeListenerV3 extends CardChangeListener {

    void onDynamicDataChange(String key, long cardId);

    void onDynamicDataLooperTaskListChange(Collection<LooperTask> tasks);
}
