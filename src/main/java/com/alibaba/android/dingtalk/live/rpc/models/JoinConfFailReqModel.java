/*
 * Report of a failed join, with a conference id, an integer subStatus, cid and uuid. decode sets
 * one field per call by its number.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class JoinConfFailReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public Integer subStatus;

    @FieldId(3)
    public String cid;

    @FieldId(4)
    public String uuid;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                // Field 2 is boxed, so a null value leaves subStatus null instead of failing. The
                // value must be an Integer, not a Long.
                this.subStatus = (Integer) obj;
                return;
            case 3:
                this.cid = (String) obj;
                return;
            case 4:
                this.uuid = (String) obj;
                return;
            default:
                return;
        }
    }

}
