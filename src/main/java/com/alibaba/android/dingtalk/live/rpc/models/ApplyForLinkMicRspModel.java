/*
 * Holds a reply with retCode, retMsg and confUserCount, each set by decode from the number in its
 * @FieldId. Any field that is never sent stays null.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class ApplyForLinkMicRspModel implements Marshal {

    @FieldId(1)
    public String retCode;

    @FieldId(2)
    public String retMsg;

    @FieldId(3)
    public Integer confUserCount;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.retCode = (String) obj;
                return;
            case 2:
                this.retMsg = (String) obj;
                return;
            // Field 3 must arrive as an Integer; a Long or any other boxed number makes this cast
            // throw ClassCastException.
            case 3:
                this.confUserCount = (Integer) obj;
                return;
            default:
                return;
        }
    }

}
