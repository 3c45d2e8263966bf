/*
 * Request passed to startGroupPhoto, naming the conference in which to start a group photo,
 * together with a request id.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziStartGroupPhotoModel implements Marshal {
    
    @FieldId(1)
    public String requestId;
    @FieldId(2)
    public String conferenceId;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Only ids 1 and 2 are read, and other ids are ignored.
        switch(fieldId) {
        case 1:
            this.requestId = (String) obj;
            break;
        case 2:
            this.conferenceId = (String) obj;
            break;
        }
    }
}
