// Stand-in for the Flutter container's callback when a page cannot be opened (code, reason).
package com.alibaba.dingtalk.flutterinterface;

public interface FlutterFailBack {
    void onFailBack(String code, String reason);
}
