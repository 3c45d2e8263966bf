/*
 * Join request carrying conferenceId, participantId, cid, uuid and streamId as fields 1 to 5, all
 * of them strings. decode casts each value to String, so a non-string value for any id from 1 to 5
 * throws ClassCastException.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class JoinConfReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String participantId;

    @FieldId(3)
    public String cid;

    @FieldId(4)
    public String uuid;

    @FieldId(5)
    public String streamId;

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
                this.streamId = (String) obj;
                return;
            // Ids outside 1 to 5 are skipped without error.
            default:
                return;
        }
    }

}
