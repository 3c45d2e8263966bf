// Stand-in for the AntUI pop-up whose equal-priority order can put the newer one first.
package com.alipay.mobile.antui.basic;

public abstract class AUPopTimePriorityExchange implements AUPopSupportPreemption {

    /** With equal priority, whether this newer pop-up goes before the one showing. */
    public abstract boolean newFirst();
}
