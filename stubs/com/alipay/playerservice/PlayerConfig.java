// Stand-in for the player SDK's configuration: client identity, tokens and codec settings.
package com.alipay.playerservice;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfig {
    public Map<String, String> configParams = new HashMap<>();
    public String userAgent;
    public String ccode;
    public String h265Config;
    public boolean defaultH265;
    public String osVersion;
    public String appVersion;
    public String macAddress;
}
