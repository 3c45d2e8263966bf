/*
 * Request to remove one member from a conference, with conferenceId, the member uid as a Long, cid
 * and uuid, each assigned by decode from fields 1 to 4.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicKickMembersReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public Long memberUid;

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
                // An Integer value here throws ClassCastException, because the value must be a
                // Long.
                this.memberUid = (Long) obj;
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
