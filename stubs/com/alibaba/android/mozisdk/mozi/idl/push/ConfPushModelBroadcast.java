// Stand-in for the meeting SDK's receiver of one push channel's models.
package com.alibaba.android.mozisdk.mozi.idl.push;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfPushModel;

public interface ConfPushModelBroadcast {
    void onPush(MoziConfPushModel model);
}
