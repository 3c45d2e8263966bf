// Stand-in for the mini-app container's answer to an app restart (null: the container goes on as usual).
package com.alibaba.ariver.app.api;

public class AppRestartResult {
}
