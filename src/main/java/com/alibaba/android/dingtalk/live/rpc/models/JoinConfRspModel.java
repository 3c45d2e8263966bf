/*
 * Join reply holding the conference info, retCode, retMsg, a layout type and one user entry.
 * decode fills these by field number, and toString renders all five on one line.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public class JoinConfRspModel implements Marshal {

    /**
     * Field 1 here is the nested conference object, so retCode and retMsg come after it as fields
     * 2 and 3, unlike the other replies where they are 1 and 2.
     */
    @FieldId(1)
    public LinkMicConfInfoModel confInfoModel;

    @FieldId(2)
    public String retCode;

    @FieldId(3)
    public String retMsg;

    @FieldId(4)
    public Integer layoutType;

    @FieldId(5)
    public LinkMicConfUserModel linkMicConfUserModel;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.confInfoModel = (LinkMicConfInfoModel) obj;
                return;
            case 2:
                this.retCode = (String) obj;
                return;
            case 3:
                this.retMsg = (String) obj;
                return;
            case 4:
                this.layoutType = (Integer) obj;
                return;
            case 5:
                this.linkMicConfUserModel = (LinkMicConfUserModel) obj;
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. For example, retCode
        // "0", retMsg null and layoutType 2 print as retCode='0', retMsg='null', layoutType=2.
        // LinkMicConfInfoModel does not override toString, so confInfoModel prints as its class
        // name and hash, while linkMicConfUserModel uses its own field-by-field toString.
        return "JoinConfRspModel{" +
                "confInfoModel=" + confInfoModel +
                ", retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", layoutType=" + layoutType +
                ", linkMicConfUserModel=" + linkMicConfUserModel +
                '}';
    }
}
