/*
 * Declares empty nested classes zzb and zzf inside an AopBridge subclass; neither holds members.
 */
package com.alibaba.wireless.security.aopsdk.replace.com.google.android.gms.common.internal;

import com.alibaba.wireless.security.aopsdk.AopBridge;

public class BaseGmsClient extends AopBridge{
    public static class zzb {
    }

    public static class zzf {
    }
}
