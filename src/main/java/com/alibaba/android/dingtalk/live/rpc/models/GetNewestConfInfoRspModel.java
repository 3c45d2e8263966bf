/*
 * Reply with retCode, retMsg and a nested LinkMicConfInfoModel. decode takes the nested value as
 * an already-typed object and stores it by reference.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class GetNewestConfInfoRspModel implements Marshal {

    @FieldId(1)
    public String retCode;

    @FieldId(2)
    public String retMsg;

    @FieldId(3)
    public LinkMicConfInfoModel confInfo;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.retCode = (String) obj;
                return;
            case 2:
                this.retMsg = (String) obj;
                return;
            // A value of any other type for field 3 throws ClassCastException here.
            case 3:
                this.confInfo = (LinkMicConfInfoModel) obj;
                return;
            default:
                return;
        }
    }

}
