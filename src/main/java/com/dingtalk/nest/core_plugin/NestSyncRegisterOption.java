/*
 * Registration option for sync listeners and handlers, holding only the topic of interest; it is
 * Serializable with a fixed serialVersionUID.
 */
package com.dingtalk.nest.core_plugin;

import java.io.Serializable;

/**
 * 注册时的参数
 */
public final class NestSyncRegisterOption implements Serializable {

    private static final long serialVersionUID = 4855798587590184174L;

    /**
     * 当前注册关注的topic
     */
    public String topic;

    public NestSyncRegisterOption(String topic) {
        this.topic = topic;
    }

    /**
     * Leaves topic null until it is assigned.
     */
    public NestSyncRegisterOption() {
    }

    public final String getTopic() {
        return topic;
    }

    @Override
    public final String toString() {
        return "NestSyncRegisterOption{"
                + "topic=" + topic
                + "}";
    }
}
