package com.alibaba.android.teleconf.mozi.v3.conf.running;

/**
 * A page part that may take the back press before its host.
 */
public interface IBackPressConsumer {
    /** True when the press was consumed. */
    boolean onBackPressed();
}
