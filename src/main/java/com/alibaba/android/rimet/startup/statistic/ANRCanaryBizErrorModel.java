/*
 * Holds the details of one ANR canary report and turns them into a BizErrorModule for the biz
 * error reporter. Callers fill the public fields first, then call buildBizErrorModule, which
 * copies them across and adds a fixed business type and content aggregation.
 */
package com.alibaba.android.rimet.startup.statistic;

import android.os.Looper;

import com.alibaba.ha.bizerrorreporter.module.AggregationType;

import java.util.HashMap;

import unnamed.BizErrorModule;

public class ANRCanaryBizErrorModel {
    private static final String BACKGROUND = "background";
    private static final String BUSINESS_TYPE = "ANR_CANARY";
    private static final String FOREGROUND = "foreground";
    private static final String IS_SILENT = "isSilent";
    public String anrSystemInfo;
    public String exceptionCode;
    public String exceptionDetail;
    public String exceptionId;
    public boolean isBackground;
    public boolean isSilent;

    public BizErrorModule buildBizErrorModule() {
        BizErrorModule bizErrorModule = new BizErrorModule();
        bizErrorModule.businessType = BUSINESS_TYPE;
        bizErrorModule.aggregationType = AggregationType.CONTENT;
        bizErrorModule.exceptionId = this.exceptionId;
        bizErrorModule.exceptionCode = this.exceptionCode;
        bizErrorModule.version = "20220818";
        // The boolean is mapped to one of two state labels, so false yields the foreground label.
        bizErrorModule.appState = this.isBackground ? BACKGROUND : FOREGROUND;
        bizErrorModule.systemInfo = this.anrSystemInfo;
        bizErrorModule.exceptionDetail = this.exceptionDetail;
        bizErrorModule.extras = new HashMap<>();
        // The silent flag travels as the text "true" or "false" under the isSilent key.
        bizErrorModule.extras.put(IS_SILENT, String.valueOf(this.isSilent));
        // The main looper's thread is recorded regardless of which thread builds the module.
        bizErrorModule.thread = Looper.getMainLooper().getThread();
        return bizErrorModule;
    }
}
