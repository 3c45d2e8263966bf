// Stand-in for the meeting SDK's mark of the engines a session service runs on.
package com.alibaba.android.mozisdk.conf.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceEngineRestrict {
    Scope value();

    enum Scope {
        ALL, MCS
    }
}
