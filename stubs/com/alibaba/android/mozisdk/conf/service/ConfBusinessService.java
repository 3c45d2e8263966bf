// Stand-in for the meeting SDK's business-limit service contract of a session (the app's ConfBusinessServiceImpl
// implements it): member select limit and its tips, business-org membership, per-function switches.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.service.confrpc.object.CreateConfResultObject;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziBizFunctionModel;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.List;

public interface ConfBusinessService {
    int getSelectCountLimit();

    String getSelectCountLimitTips();

    void syncConfBusinessData(CreateConfResultObject result);

    void rpcLoadConfBusinessData(DDCallback<ConfBusinessData> callback);

    void initBizFunctionData(List<MoziBizFunctionModel> functions);

    boolean isFunctionEnabled(String functionKey);

    MoziBizFunctionModel getFunctionModel(String functionKey);

    class ConfBusinessData {
        public int amount;
        public String amountTips;
        public boolean isBusinessOrgMember;
    }
}
