package com.selrovel.protocol;

/**
 * Source of the "lemon" switches that LWPSwitch reads through setSwitchProvider().
 */
public abstract class BaseLWPSwitchProvider {

    public abstract boolean isLemonSwitchEnable(String group, String key, boolean defaultValue);

    public abstract String getLemonSwitchString(String group, String key, String defaultValue);
}
