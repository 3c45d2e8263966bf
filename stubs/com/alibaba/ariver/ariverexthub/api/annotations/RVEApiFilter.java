// Stand-in for the mini-app container's bridge-API marker.
package com.alibaba.ariver.ariverexthub.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RVEApiFilter {
}
