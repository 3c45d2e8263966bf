/*
 * Looks up framework services by interface class name through the MicroApplicationContext, which
 * is fetched from LauncherApplicationAgent on first use and kept in a static field.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.CommonService;
import com.alipay.mobile.framework.service.ext.ExternalService;

@Deprecated
public final class ServiceLocator {

    private static MicroApplicationContext microContext;

    private static                                     final void ensureContext() {
        if (microContext == null) {
            microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
    }

    public static
    final
    <T extends CommonService> T findService(Class<T> clz) {
        ensureContext();
        // The result is cast unchecked to the requested type, and the lookup key is clz.getName(),
        // so the class passed in must be the one the service is registered under.
        return (T) microContext.findServiceByInterface(clz.getName());
    }

    public static
    final
    <T extends ExternalService> T findExtService(Class<T> clz) {
        ensureContext();
        return microContext.getExtServiceByInterface(clz.getName());
    }
}
