// Stand-in for the mini-app container's instance kinds (one here: the app's own).
package com.alibaba.ariver.kernel.common.multiinstance;

public enum InstanceType {
    DINGTALK
}
