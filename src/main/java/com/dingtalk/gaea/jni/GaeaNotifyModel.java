/*
 * Value object for one notification: module, key and value strings plus a long version. This is
 * what GaeaNotifyCallback.onNotifyCallback receives.
 */
package com.dingtalk.gaea.jni;

public final class GaeaNotifyModel {
    public String module;

    public String key;

    public String value;

    /**
     * Stays 0 when the no-arg constructor is used; the string fields then stay null.
     */
    public long version = 0;

    public GaeaNotifyModel(String module, String key, String value, long version) {
        this.module = module;
        this.key = key;
        this.value = value;
        this.version = version;
    }

    public GaeaNotifyModel() {
    }

    public final String getModule() {
        return module;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final long getVersion() {
        return version;
    }

    /**
     * Prints all four fields, e.g. GaeaNotifyModel{module=null,key=null,value=null,version=0} for
     * a default instance.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GaeaNotifyModel{");
        sb.append("module=").append(module);
        sb.append(",key=").append(key);
        sb.append(",value=").append(value);
        sb.append(",version=").append(version);
        return sb.append("}").toString();
    }
}
