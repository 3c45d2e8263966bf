// Stand-in for the flash-minutes SDK entry: opens an offline record by starting the app's own detail screen.
package com.alibaba.dingtalk.flashminiutesinterface;

import android.content.Context;

import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams;

import java.util.Map;

public class FlashMinutesInterface {

    private static final FlashMinutesInterface INSTANCE = new FlashMinutesInterface();

    public static FlashMinutesInterface getInstance() {
        return INSTANCE;
    }

    public void openOfflineMinutes(Context context, Map<String, String> params) {
        FlashMinutesDetailActivity.start(context, new FlashMinutesDetailParams(
                params.get("taskId"), params.get("minutesId"), true, params.get("title"), params.get("from")));
    }
}
