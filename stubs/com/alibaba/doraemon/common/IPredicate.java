// Stands for the Doraemon library's predicate type: a test on one object.
package com.alibaba.doraemon.common;

public interface IPredicate {
    boolean check(Object o);
}
