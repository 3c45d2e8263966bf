// Stand-in for the H5 container's utilities: service lookup in the framework's registry.
package com.alipay.mobile.nebula.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class H5Utils {

    public static Object findServiceByInterface(String interfaceName) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(interfaceName);
    }
}
