/*
 * Token reply with a token string and a config string. decode stores field 1 or 2 and ignores
 * anything else, so absent fields remain null.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetConfTokenRspModel implements Marshal {

    @FieldId(1)
    public String token;

    @FieldId(2)
    public String config;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.token = (String) obj;
                return;
            case 2:
                this.config = (String) obj;
                return;
            default:
                return;
        }
    }

}
