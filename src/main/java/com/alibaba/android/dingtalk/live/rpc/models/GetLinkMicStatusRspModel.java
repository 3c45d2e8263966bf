/*
 * Status reply that echoes cid and uuid and adds an enable flag, each filled by decode from its
 * field number.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetLinkMicStatusRspModel implements Marshal {

    @FieldId(1)
    public String cid;

    @FieldId(2)
    public String uuid;

    /**
     * This is a primitive boolean, so it is false until field 3 is decoded, and a null value there
     * throws NullPointerException on unboxing.
     */
    @FieldId(3)
    public boolean enable;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.cid = (String) obj;
                return;
            case 2:
                this.uuid = (String) obj;
                return;
            case 3:
                this.enable = (Boolean) obj;
                return;
            default:
                return;
        }
    }

}
