// Stand-in for the mail SDK's performance-report priority.
package com.alibaba.alimei.framework.perf;

public enum MonitorPriority {
    High, Normal, Low
}
