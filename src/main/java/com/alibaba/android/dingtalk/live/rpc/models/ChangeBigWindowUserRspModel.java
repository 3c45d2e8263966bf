/*
 * Empty reply: decode accepts any field id and value and stores nothing.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.Marshal;

public final class ChangeBigWindowUserRspModel  implements Marshal {
    @Override
    public final void decode(int fieldId, Object obj) {

    }
}
