/*
 * Response of a kick-members call, whose fields are filled by id through decode.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicKickMembersRspModel implements Marshal {

    @FieldId(1)
    public String retCode;

    @FieldId(2)
    public String retMsg;

    @Override
    public void decode(int fieldId, Object obj) {
        // Id 1 sets retCode and id 2 sets retMsg; other ids are ignored, and a non-String value
        // for either fails the cast.
        switch (fieldId) {
            case 1:
                this.retCode = (String) obj;
                return;
            case 2:
                this.retMsg = (String) obj;
                return;
            default:
                return;
        }
    }

}
