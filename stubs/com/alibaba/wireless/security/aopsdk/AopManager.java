// Stand-in for the AOP security SDK's manager: holds the one bridge that wrapped calls go through.
package com.alibaba.wireless.security.aopsdk;

public class AopManager {
    private static final AopManager INSTANCE = new AopManager();
    private final AopBridge bridge = new AopBridge();

    public static AopManager getInstance() {
        return INSTANCE;
    }

    public AopBridge getBridge() {
        return bridge;
    }
}
