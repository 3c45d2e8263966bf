/*
 * Wraps a single long handle, 0 when built with the no-arg constructor, and is passed inside
 * GaeaConfig as aladdinService.
 */
package com.dingtalk.gaea.jni;

public final class GaeaAladdinService {
    public long handle = 0;

    public GaeaAladdinService(long handle) {
        this.handle = handle;
    }

    public GaeaAladdinService() {
    }

    public final long getHandle() {
        return handle;
    }
    
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GaeaAladdinService{");
        sb.append("handle=").append(handle);
        return sb.append("}").toString();
    }
}
