// Stand-in for the IM engine's mention status: who was mentioned in a message and whether the mention was seen.
package com.alibaba.wukong.im;

import com.alibaba.wukong.idl.im.models.AtMeStatusModel;

import java.util.ArrayList;
import java.util.List;

public class AtMeStatusObject {
    public long openId;
    public int status;

    public static List<AtMeStatusObject> fromIdlList(List<AtMeStatusModel> models) {
        List<AtMeStatusObject> list = new ArrayList<>();
        if (models != null) {
            for (AtMeStatusModel model : models) {
                if (model != null) {
                    AtMeStatusObject object = new AtMeStatusObject();
                    object.openId = model.openId == null ? 0L : model.openId;
                    object.status = model.status == null ? 0 : model.status;
                    list.add(object);
                }
            }
        }
        return list;
    }
}
