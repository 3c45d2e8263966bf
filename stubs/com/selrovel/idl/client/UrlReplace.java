// Stand-in for the IDL RPC library's annotation naming the class that rewrites a service's request url.
package com.selrovel.idl.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UrlReplace {
    Class<?> value();
}
