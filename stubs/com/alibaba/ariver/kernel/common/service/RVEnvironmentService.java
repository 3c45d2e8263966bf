// Stand-in for the mini-app container's environment service: the app's context.
package com.alibaba.ariver.kernel.common.service;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

public class RVEnvironmentService {
    public Context getApplicationContext() {
        return Doraemon.getContext();
    }
}
