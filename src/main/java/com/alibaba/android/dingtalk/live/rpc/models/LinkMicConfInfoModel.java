/*
 * Conference snapshot holding its id, the list of user entries, an integer status and the member
 * limit, set by decode from fields 1 to 4. It is nested inside the join reply and the newest-info
 * reply.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class LinkMicConfInfoModel implements Marshal {

    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public List<LinkMicConfUserModel> userList;

    @FieldId(3)
    public Integer status;

    /**
     * 会议可添加用户最大数
     */
    @FieldId(4)
    public Integer addMemberLimitSize;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                // The list cast is unchecked, so element types are checked only when entries are
                // read as LinkMicConfUserModel.
                this.userList = (List<LinkMicConfUserModel>) obj;
                return;
            case 3:
                this.status = (Integer) obj;
                return;
            case 4:
                this.addMemberLimitSize = (Integer) obj;
                return;
            default:
                return;
        }
    }

}
