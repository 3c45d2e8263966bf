// Small local stand-in for the conference server's recommendation RPC: it keeps the users put on each list (biz type)
// and answers a request with that list, and counts the requests it was sent.
package com.alibaba.android.teleconf.sdk.idl.service;

import com.alibaba.android.dingtalk.userbase.idl.RecommendRequestModel;
import com.alibaba.android.dingtalk.userbase.idl.RecommendResponseModel;
import com.alibaba.android.dingtalk.userbase.idl.RecommendResponseModelList;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalRecommendServer implements RecommendIService {
    private final Map<String, List<RecommendResponseModel>> lists = new ConcurrentHashMap<>();
    public final List<RecommendRequestModel> requests = new CopyOnWriteArrayList<>();

    public void recommend(String bizType, long uid, String nick) {
        RecommendResponseModel model = new RecommendResponseModel();
        model.uid = uid;
        model.nick = nick;
        lists.computeIfAbsent(bizType, key -> new CopyOnWriteArrayList<>()).add(model);
    }

    @Override
    public void getRecommendModelList(RecommendRequestModel request, RequestHandler<RecommendResponseModelList> handler) {
        requests.add(request);
        if (request == null || request.bizType == null) {
            handler.caught(new IllegalArgumentException("no biz type"), null);
            return;
        }
        RecommendResponseModelList answer = new RecommendResponseModelList();
        answer.recommendResponseModelList = new ArrayList<>(lists.getOrDefault(request.bizType, new ArrayList<>()));
        handler.onSuccess(answer);
    }
}
