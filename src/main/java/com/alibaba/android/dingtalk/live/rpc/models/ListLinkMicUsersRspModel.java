/*
 * Reply holding retCode, retMsg and the list of user entries, set by decode from fields 1 to 3.
 * The list stays null when field 3 is absent.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class ListLinkMicUsersRspModel implements Marshal {

    @FieldId(1)
    public String retCode;

    @FieldId(2)
    public String retMsg;

    @FieldId(3)
    public List<LinkMicConfUserModel> userList;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.retCode = (String) obj;
                return;
            case 2:
                this.retMsg = (String) obj;
                return;
            case 3:
                // The cast is unchecked, so elements are verified only when they are read as
                // LinkMicConfUserModel.
                this.userList = (List<LinkMicConfUserModel>) obj;
                return;
            default:
                return;
        }
    }

}
