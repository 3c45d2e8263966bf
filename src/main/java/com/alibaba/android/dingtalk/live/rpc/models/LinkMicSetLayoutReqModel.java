/*
 * Layout request with cid, uuid, conferenceId, streamId and a layoutConfig string as fields 1 to
 * 5. Unlike the change-layout request, the layout travels as one string rather than as a type code
 * and a user list.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class LinkMicSetLayoutReqModel implements Marshal{

    @FieldId(1)
    public String cid;

    @FieldId(2)
    public String uuid;

    @FieldId(3)
    public String conferenceId;

    @FieldId(4)
    public String streamId;

    @FieldId(5)
    public String layoutConfig;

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
                this.conferenceId = (String) obj;
                return;
            case 4:
                this.streamId = (String) obj;
                return;
            case 5:
                // decode stores the string as given and does not parse it.
                this.layoutConfig = (String) obj;
                return;
            default:
                return;
        }
    }
}
