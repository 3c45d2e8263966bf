package com.alibaba.dingtalk.dingtalkframework.api.condition;

/**
 * Runs a condition function by name.
 */
public interface ConditionFunctionCommander {
    boolean execute(String name, String[] args) throws ConditionFunctionNotFoundException;
}
