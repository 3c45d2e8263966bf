// Stand-in for the base library's ANR-occur monitor switch: the app hands in the provider that answers it.
package com.alibaba.android.dingtalkbase.settings;

public final class ANROccurMonitorSwitch {
    public static volatile SwitchProvider switchProvider;

    /**
     * Whether ANR-occur monitoring is open; off while no provider is set.
     */
    public static boolean a() {
        SwitchProvider provider = switchProvider;
        return provider != null && provider.isSwitchOpen();
    }

    public interface SwitchProvider {
        boolean isSwitchOpen();
    }
}
