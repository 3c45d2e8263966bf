/*
 * Request to cancel one member, with conferenceId, uuid, cid and the cancelled member's uid. The
 * field order differs from the add request: here uuid is field 2 and cid is field 3.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicCancelMembersReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String uuid;

    @FieldId(3)
    public String cid;

    @FieldId(4)
    public Long cancelUid;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                this.uuid = (String) obj;
                return;
            case 3:
                this.cid = (String) obj;
                return;
            case 4:
                // This is a single Long, not a list as in the add request, and an Integer value
                // throws ClassCastException.
                this.cancelUid = (Long) obj;
                return;
            default:
                return;
        }
    }

}
