/*
 * Reply to startGroupPhoto: an outcome code and cause, the id of the new group photo and its
 * effective duration.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziStartGroupPhotoResultModel implements Marshal {
    
    @FieldId(1)
    public Integer code;
    @FieldId(2)
    public String cause;
    @FieldId(3)
    public String groupPhotoId;
    @FieldId(4)
    public Long effectiveDuration;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Fields use boxed types, so an absent groupPhotoId or effectiveDuration stays null. Ids
        // outside 1 to 4 are skipped.
        switch(fieldId) {
        case 1:
            this.code = (Integer) obj;
            break;
        case 2:
            this.cause = (String) obj;
            break;
        case 3:
            this.groupPhotoId = (String) obj;
            break;
        case 4:
            this.effectiveDuration = (Long) obj;
            break;
        }
    }
}
