// Stand-in for the flash-minutes SDK entry: opens an offline record by starting the app's own detail screen; a started
// record is kept as the running one (the recorder engine is not here, so no audio is taken).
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

    private Map<String, String> currentRecord;

    /** The running record's parameters (bizType, bizOrder, title, corpId), or null while none runs. */
    public Map<String, String> getCurrentRecord() {
        return currentRecord;
    }

    public void startRecord(Context context, Map<String, String> params) {
        currentRecord = params;
    }

    public void openOfflineMinutes(Context context, Map<String, String> params) {
        FlashMinutesDetailActivity.start(context, new FlashMinutesDetailParams(
                params.get("taskId"), params.get("minutesId"), true, params.get("title"), params.get("from")));
    }
}
