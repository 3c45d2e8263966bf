// Stand-in for the player SDK's play request: what the player asks to play.
package com.alipay.playerservice;

import java.util.Map;

public class PlayVideoInfo {
    public String vid;
    public String requestTag;
    public Map<String, String> extraParams;
    public boolean skipExtraParams;
    public boolean enableTimeoutFallback;
    public int startPoint;
    public int playType;
}
