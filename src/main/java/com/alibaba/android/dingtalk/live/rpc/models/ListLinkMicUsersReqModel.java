/*
 * Request to list conference users by conferenceId, uuid and cid. decode assigns fields 1 to 3 by
 * id and ignores any other id.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class ListLinkMicUsersReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String uuid;

    @FieldId(3)
    public String cid;

    @Override
    public void decode(int fieldId, Object obj) {
        // Each case returns at once, so a value never falls into the next field.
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
            default:
                return;
        }
    }

}
