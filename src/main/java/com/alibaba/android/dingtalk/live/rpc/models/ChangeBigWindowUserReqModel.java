/*
 * Request holding a uuid and the uid of the user for the big window. decode casts field 2 to Long,
 * so an Integer value throws ClassCastException.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class ChangeBigWindowUserReqModel implements Marshal {

    @FieldId(1)
    public String uuid;

    @FieldId(2)
    public Long bigWindowUid;

    @Override
    public final void decode(int i, Object obj) {
        switch (i) {
            case 1:
                this.uuid = (String) obj;
                return;
            case 2:
                this.bigWindowUid = (Long) obj;
                return;
            default:
                return;
        }
    }

}
