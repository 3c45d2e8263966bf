package unnamed;

import com.alibaba.android.dingtalkim.base.model.AttendanceInfoModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.wukong.im.Message;

/** Attributes a message carries in its extension. */
public final class MessageAttributeUtils {

    private MessageAttributeUtils() {
    }

    /** The attendance of a clock-in message (extension "attendanceInfo", JSON); null when it has none or it is unreadable. */
    public static Object getAttendanceInfo(Message message) {
        String json = message == null ? null : message.extension("attendanceInfo");
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json, AttendanceInfoModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
