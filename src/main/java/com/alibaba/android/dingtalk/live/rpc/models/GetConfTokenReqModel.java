/*
 * Token request carrying conferenceId, cid and uuid as fields 1 to 3. decode routes each incoming
 * value by its id and drops unknown ids without error.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetConfTokenReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public String cid;

    @FieldId(3)
    public String uuid;

    @Override
    public void decode(int fieldId, Object obj) {
        // Each case returns at once, so no value falls through into the next field.
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                this.cid = (String) obj;
                return;
            case 3:
                this.uuid = (String) obj;
                return;
            default:
                return;
        }
    }

}
