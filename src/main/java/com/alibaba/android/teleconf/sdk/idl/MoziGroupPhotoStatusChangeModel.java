/*
 * Message pairing a conference id with the new state of that conference's group photo.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziGroupPhotoStatusChangeModel implements Marshal {
    
    @FieldId(1)
    public String conferenceId;
    @FieldId(2)
    public MoziGroupPhotoInfoModel groupPhotoInfo;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Field 2 is cast straight to MoziGroupPhotoInfoModel, so it must arrive already decoded
        // as that nested type.
        switch(fieldId) {
        case 1:
            this.conferenceId = (String) obj;
            break;
        case 2:
            this.groupPhotoInfo = (MoziGroupPhotoInfoModel) obj;
            break;
        }
    }
}
