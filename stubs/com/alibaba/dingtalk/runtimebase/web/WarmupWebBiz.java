// Stand-in for the web runtime's warm-up business: a kind of page whose web container may be warmed up ahead.
package com.alibaba.dingtalk.runtimebase.web;

public class WarmupWebBiz {
}
