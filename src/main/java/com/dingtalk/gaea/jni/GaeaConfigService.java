/*
 * Holds one long handle, 0 by default, that GaeaConfig carries in its configService field;
 * toString prints it as GaeaConfigService{handle=N}.
 */
package com.dingtalk.gaea.jni;

public final class GaeaConfigService {
    public long handle = 0;

    public GaeaConfigService(long handle) {
        this.handle = handle;
    }

    public GaeaConfigService() {
    }

    public final long getHandle() {
        return handle;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GaeaConfigService{");
        sb.append("handle=").append(handle);
        return sb.append("}").toString();
    }

}
