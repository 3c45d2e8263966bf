/*
 * Holds the fields of a shared app and fills them one at a time: decode receives a numeric field
 * id and a value, and the switch stores the value in the field whose @FieldId carries that number.
 */
package com.alibaba.dingtalk.sharebase.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class ShareAppModel implements Marshal {
    @FieldId(value = 1)
    public String name;

    @FieldId(value = 2)
    public String desc;

    @FieldId(value = 3)
    public String mediaId_small;

    @FieldId(value = 4)
    public String mediaId_big;

    @FieldId(value = 5)
    public String appstore_url;

    @FieldId(value = 6)
    public Boolean isClientSend;

    @Override
    public final void decode(int fieldId, Object value) {
        // Ids outside 1 to 6 fall to default and are ignored, leaving the object unchanged; a
        // value of the wrong type throws ClassCastException, while null simply clears the field.
        switch (fieldId) {
            case 1:
                this.name = (String) value;
                return;
            case 2:
                this.desc = (String) value;
                return;
            case 3:
                this.mediaId_small = (String) value;
                return;
            case 4:
                this.mediaId_big = (String) value;
                return;
            case 5:
                this.appstore_url = (String) value;
                return;
            case 6:
                this.isClientSend = (Boolean) value;
                return;
            default:
                return;
        }
    }
}
