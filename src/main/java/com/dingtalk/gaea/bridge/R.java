package com.dingtalk.gaea.bridge;

public final class R {
    private R() {
    }
}
