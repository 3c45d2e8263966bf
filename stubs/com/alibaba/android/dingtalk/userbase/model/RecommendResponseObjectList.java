// Stand-in for the user module's recommendation list, converted from the server's answer.
package com.alibaba.android.dingtalk.userbase.model;

import com.alibaba.android.dingtalk.userbase.idl.RecommendResponseModel;
import com.alibaba.android.dingtalk.userbase.idl.RecommendResponseModelList;

import java.util.ArrayList;
import java.util.List;

public class RecommendResponseObjectList {
    public List<RecommendResponseObject> recommendResponseObjectList;

    /** Null for no answer; users without a uid are left out. */
    public static RecommendResponseObjectList fromIdl(RecommendResponseModelList model) {
        if (model == null) {
            return null;
        }
        RecommendResponseObjectList list = new RecommendResponseObjectList();
        list.recommendResponseObjectList = new ArrayList<>();
        if (model.recommendResponseModelList != null) {
            for (RecommendResponseModel item : model.recommendResponseModelList) {
                if (item != null && item.uid != null) {
                    RecommendResponseObject object = new RecommendResponseObject();
                    object.uid = item.uid;
                    object.nick = item.nick;
                    list.recommendResponseObjectList.add(object);
                }
            }
        }
        return list;
    }

    public static class RecommendResponseObject {
        public long uid;
        public String nick;
    }
}
