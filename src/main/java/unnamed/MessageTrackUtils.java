/*
 * Reports a click to SpmTracker using tracking data carried in a message's ut_kvs JSON string. The
 * click is sent only when that string contains a non-empty ut_key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class MessageTrackUtils {
    public static void trackMessageClick(Map<String, String> msgData) {
        try {
            if (msgData != null) {
                String ut_kvs = msgData.get("ut_kvs");
                if (!TextUtils.isEmpty(ut_kvs)) {
                    JSONObject jsonObject = HolidayArrangementCodec.parseJson(ut_kvs);
                    if (jsonObject != null) {
                        String ut_key = jsonObject.getString("ut_key");
                        // The whole ut_kvs object, including ut_key itself, is passed as the click
                        // arguments.
                        JSONObject ut_args = JSONObject.parseObject(ut_kvs);
                        if (!TextUtils.isEmpty(ut_key)) {
                            SpmTracker.getInstance().ctrlClicked(ut_key, (Map) ut_args);
                        }
                    }
                }
            }
        } catch (Exception e) {
            AvLog.log("im", "MessageTrackUtils", StringUtils2.concat(new String[]{"[MessageTrackUtils] trackMessageClick exception:", e.getMessage()}));
            // In debug running mode the exception is rethrown so the failure is seen; in other
            // modes it is only logged.
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw e;
            }
        }
    }
}
