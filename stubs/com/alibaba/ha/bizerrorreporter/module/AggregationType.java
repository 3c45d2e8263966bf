// Stand-in for the crash reporter SDK's biz-error aggregation type (how reported errors are grouped).
package com.alibaba.ha.bizerrorreporter.module;

public enum AggregationType {
    CONTENT
}
