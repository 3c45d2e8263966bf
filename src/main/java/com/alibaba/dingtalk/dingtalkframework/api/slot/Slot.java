package com.alibaba.dingtalk.dingtalkframework.api.slot;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter whose value comes from the raw config param of the same name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Slot {
    String value();

    String description() default "";

    SlotDefaultValue defaultValue() default SlotDefaultValue.EMPTY;
}
