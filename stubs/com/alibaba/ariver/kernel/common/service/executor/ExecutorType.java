// Stand-in for the mini-app container's executor kinds.
package com.alibaba.ariver.kernel.common.service.executor;

public enum ExecutorType {
    UI, NORMAL
}
