/*
 * Request to add members to a conference, carrying the conference id, a list of member uids, cid
 * and uuid. decode assigns each value by its field number.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class LinkMicAddMembersReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public List<Long> memberUids;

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
                // The cast is unchecked, so a list holding Integer elements instead of Long passes
                // here and fails only when an element is used as a Long.
                this.memberUids = (List<Long>) obj;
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
