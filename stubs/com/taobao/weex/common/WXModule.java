// Plain stand-in for the Weex module base.
package com.taobao.weex.common;

public class WXModule {
}
