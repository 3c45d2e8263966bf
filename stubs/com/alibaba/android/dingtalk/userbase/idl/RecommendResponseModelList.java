// Stand-in for the contact server's recommendation answer.
package com.alibaba.android.dingtalk.userbase.idl;

import java.util.List;

public class RecommendResponseModelList {
    public List<RecommendResponseModel> recommendResponseModelList;
}
