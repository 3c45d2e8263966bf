// Stand-in for the card-container SDK's page parameters: page code, spm, style info and extra log params.
package com.alipay.mobile.fortunealertsdk.ucdp.model;

import com.alibaba.fastjson.JSONObject;

public class H5ExtParams {
    public String pageCode;
    public String spmAB;
    public JSONObject styleInfo;
    public JSONObject extLogParams;
}
