/*
 * Reply to queryLastGroupPhoto: an outcome code and cause, plus the latest group photo's state as
 * a nested MoziGroupPhotoInfoModel.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziQueryLastGroupPhotoResult implements Marshal {
    
    @FieldId(1)
    public Integer code;
    @FieldId(2)
    public String cause;
    @FieldId(3)
    public MoziGroupPhotoInfoModel groupPhotoInfo;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // All three fields are boxed or object types, so any field the reply omits stays null
        // rather than zero.
        switch(fieldId) {
        case 1:
            this.code = (Integer) obj;
            break;
        case 2:
            this.cause = (String) obj;
            break;
        case 3:
            this.groupPhotoInfo = (MoziGroupPhotoInfoModel) obj;
            break;
        }
    }
}
