/*
 * Layout-change request with a conference id, a layout type, one user entry and a list of window
 * users, each assigned in decode by its field number.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class ChangeLayoutTypeReqModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public Integer layoutType;

    /**
     * Must arrive as a LinkMicConfUserModel instance; decode only casts it and stores the
     * reference.
     */
    @FieldId(3)
    public LinkMicConfUserModel userInfo;

    @FieldId(4)
    public List<LinkMicConfUserModel> windowsUserInfos;

    @FieldId(5)
    public String uuid;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                this.layoutType = (Integer) obj;
                return;
            case 3:
                this.userInfo = (LinkMicConfUserModel) obj;
                return;
            case 4:
                // The list cast is unchecked, so wrong element types are not caught here. They
                // surface only when an element is read as a LinkMicConfUserModel.
                this.windowsUserInfos = (List<LinkMicConfUserModel>) obj;
                return;
            case 5:
                this.uuid = (String) obj;
                return;
            default:
                return;
        }
    }

}
