/*
 * Request that sends a command to a list of conference users. It carries the conference id, the
 * receivers, an integer command type, the command's text content, cid and uuid, each set by field
 * number in decode.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public class CommandMembersReqModel implements Marshal {
    @FieldId(1)
    public String conferenceId;

    @FieldId(2)
    public List<LinkMicConfUserModel> receiverList;

    /**
     * This is a primitive int, so it holds 0 until field 3 is decoded.
     */
    @FieldId(3)
    public int commandType;

    @FieldId(4)
    public String commandContent;

    @FieldId(5)
    public String cid;

    @FieldId(6)
    public String uuid;

    @Override
    public void decode(int fieldId, Object obj) {
        switch (fieldId) {
            case 1:
                this.conferenceId = (String) obj;
                return;
            case 2:
                this.receiverList = (List<LinkMicConfUserModel>) obj;
                return;
            case 3:
                // Unboxing the Integer means a null value for field 3 throws NullPointerException,
                // whereas the boxed fields would simply become null.
                this.commandType = (Integer) obj;
                return;
            case 4:
                this.commandContent = (String) obj;
                return;
            case 5:
                this.cid = (String) obj;
                return;
            case 6:
                this.uuid = (String) obj;
                return;
            default:
                return;
        }
    }

}
