package com.alibaba.doraemon.health;

/**
 * Holds the HealthSwitchProvider that the health monitors read their switches from; null until
 * the app sets one.
 */
public class HealthSwitch {
    private static volatile HealthSwitchProvider sSwitchProvider;

    public static HealthSwitchProvider getSwitchProvider() {
        return sSwitchProvider;
    }

    public static void setSwitchProvider(HealthSwitchProvider provider) {
        sSwitchProvider = provider;
    }
}
