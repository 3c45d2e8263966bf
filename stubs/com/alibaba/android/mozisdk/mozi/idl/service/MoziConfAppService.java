// Stand-in for the meeting server's conference RPC interface (the server is not here); the app's ServiceLocator
// holds whichever implementation is registered.
package com.alibaba.android.mozisdk.mozi.idl.service;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziQueryAmountModel;
import com.alibaba.android.mozisdk.utils.RequestCallback;

public interface MoziConfAppService {
    void queryAmount(MoziQueryAmountModel request, RequestCallback callback);
}
