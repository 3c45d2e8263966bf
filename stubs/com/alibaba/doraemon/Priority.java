// Stand-in for the Doraemon library's task priorities.
package com.alibaba.doraemon;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
