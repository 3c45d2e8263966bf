// Stand-in for the Doraemon library's string-builder source: a fresh builder per call.
package com.alibaba.doraemon.performance;

public final class DDStringBuilderProxy {
    private DDStringBuilderProxy() {
    }

    public static DDStringBuilder getDDStringBuilder() {
        return new DDStringBuilder();
    }
}
