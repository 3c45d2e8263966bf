// Stand-in for the security-guard SDK (its secure store is not here): hands out the dynamic data store, which
// keeps strings in the app's private "security_guard_dds" preferences.
package com.taobao.wireless.security.sdk;

import android.content.Context;

import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

public class SecurityGuardManager {
    private final IDynamicDataStoreComponent store;

    private SecurityGuardManager(Context context) {
        store = new IDynamicDataStoreComponent(context.getSharedPreferences("security_guard_dds", Context.MODE_PRIVATE));
    }

    public static SecurityGuardManager getInstance(Context context) {
        return context == null ? null : new SecurityGuardManager(context.getApplicationContext());
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return store;
    }
}
