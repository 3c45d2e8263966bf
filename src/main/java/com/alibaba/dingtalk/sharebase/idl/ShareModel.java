/*
 * Holds a shared item's media id, url, title and content, filled by decode, which maps each
 * @FieldId number to its field and casts the value to String.
 */
package com.alibaba.dingtalk.sharebase.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class ShareModel implements Marshal {
    @FieldId(value = 1)
    public String mediaId;

    @FieldId(value = 2)
    public String url;

    @FieldId(value = 3)
    public String title;

    @FieldId(value = 4)
    public String content;

    @Override
    public final void decode(int fieldId, Object value) {
        // Ids other than 1 to 4 are dropped by default; a non-String value throws
        // ClassCastException.
        switch (fieldId) {
            case 1:
                this.mediaId = (String) value;
                return;
            case 2:
                this.url = (String) value;
                return;
            case 3:
                this.title = (String) value;
                return;
            case 4:
                this.content = (String) value;
                return;
            default:
                return;
        }
    }
}
