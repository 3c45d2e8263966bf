/*
 * Status query holding cid as field 1 and uuid as field 2. This order is the reverse of the apply
 * and cancel requests, where uuid is field 1.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetLinkMicStatusReqModel implements Marshal {

    @FieldId(1)
    public String cid;

    @FieldId(2)
    public String uuid;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.cid = (String) obj;
                return;
            case 2:
                this.uuid = (String) obj;
                return;
            default:
                return;
        }
    }

}
