package com.alibaba.dingtalk.dingtalkframework.impl.condition;

import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;

/**
 * A predicate of the raw configs, evaluated through a commander's condition functions.
 */
public interface ConditionCode {
    boolean execute(ConditionFunctionCommander commander);
}
