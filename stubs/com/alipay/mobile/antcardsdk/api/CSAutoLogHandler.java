// Stand-in for the card SDK's automatic exposure/click log handler.
package com.alipay.mobile.antcardsdk.api;

import com.alipay.mobile.antcardsdk.api.model.CSStatisticsModel;

public interface CSAutoLogHandler {
    boolean autoLog();

    CSStatisticsModel formatLog(CSStatisticsModel statisticsModel);
}
