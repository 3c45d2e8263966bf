/*
 * Single method returning the Handler that sub-thread work is posted to.
 */
package com.alibaba.android.dingtalk.anrcanary.base.defaults;

import android.os.Handler;

public interface ISubThreadHandlerProvider {
    Handler getSubThreadHandler();
}
