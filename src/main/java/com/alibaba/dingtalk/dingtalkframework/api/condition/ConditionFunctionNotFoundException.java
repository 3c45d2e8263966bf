package com.alibaba.dingtalk.dingtalkframework.api.condition;

/**
 * Thrown when a condition names a function that no commander defines.
 */
public class ConditionFunctionNotFoundException extends Exception {
    public ConditionFunctionNotFoundException() {
        super();
    }
}
