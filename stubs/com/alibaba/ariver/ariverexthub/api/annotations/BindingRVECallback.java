// Stand-in for the mini-app container's bridge-API parameter binding.
package com.alibaba.ariver.ariverexthub.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BindingRVECallback {
}
