// Stand-in for the conference server's recommendation RPC (the server is not here; LocalRecommendServer answers it).
package com.alibaba.android.teleconf.sdk.idl.service;

import com.alibaba.android.dingtalk.userbase.idl.RecommendRequestModel;
import com.alibaba.android.dingtalk.userbase.idl.RecommendResponseModelList;
import com.selrovel.idl.client.RequestHandler;

public interface RecommendIService {
    void getRecommendModelList(RecommendRequestModel request, RequestHandler<RecommendResponseModelList> handler);
}
