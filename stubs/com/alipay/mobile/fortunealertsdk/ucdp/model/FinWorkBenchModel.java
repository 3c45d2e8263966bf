// Stand-in for the card-container SDK's work-bench card model: the cards it holds and the page's style info.
package com.alipay.mobile.fortunealertsdk.ucdp.model;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class FinWorkBenchModel extends BaseCardModel {
    public List<BaseCardModel> contentList;
    public JSONObject styleInfo;
}
