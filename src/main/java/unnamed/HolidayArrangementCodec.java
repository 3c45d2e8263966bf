package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * JSON text of the app's models.
 */
public final class HolidayArrangementCodec {

    public static String encode(Object model) {
        return JSON.toJSONString(model);
    }
}
