package unnamed;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfPushModel;
import com.alibaba.fastjson.JSON;

/**
 * Reads a push's JSON content as the model of its type; null when the push has no content.
 */
public final class PushModelConverter {
    private PushModelConverter() {
    }

    public static Object convert(MoziConfPushModel model, Class<?> modelClass) {
        if (model == null || model.content == null) {
            return null;
        }
        return JSON.parseObject(model.content, modelClass);
    }
}
