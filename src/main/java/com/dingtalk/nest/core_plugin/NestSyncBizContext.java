/*
 * Business parameters tied to a sync stream, here only a push type that defaults to 0. The class
 * is Serializable and fixes its serialVersionUID.
 */
package com.dingtalk.nest.core_plugin;

import java.io.Serializable;

/**
 * 同步流关联的业务参数
 */
public final class NestSyncBizContext implements Serializable {

    /**
     * Serialized forms stay readable only while this value is left unchanged.
     */
    private static final long serialVersionUID = 9061470689373578999L;

    /**
     * push的类型
     */
    public int pushType = 0;

    public NestSyncBizContext() {
    }

    public NestSyncBizContext(int pushType) {
        this.pushType = pushType;
    }

    public final int getPushType() {
        return pushType;
    }

    @Override
    public final String toString() {
        return "NestSyncBizContext{"
                + "pushType=" + pushType
                + "}";
    }
}
