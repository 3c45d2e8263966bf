/*
 * Leave request with conferenceId, participantId, cid, uuid and an integer subStatus, assigned by
 * decode from field numbers 1 to 5.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LeaveConfReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String participantId;

    @FieldId(3)
    public String cid;

    @FieldId(4)
    public String uuid;

    /**
     * subStatus is field 5 here, not field 2 as in the join-fail request, so ids must follow this
     * class's own annotations.
     */
    @FieldId(5)
    public Integer subStatus;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                this.participantId = (String) obj;
                return;
            case 3:
                this.cid = (String) obj;
                return;
            case 4:
                this.uuid = (String) obj;
                return;
            case 5:
                this.subStatus = (Integer) obj;
                return;
            default:
                return;
        }
    }

}
