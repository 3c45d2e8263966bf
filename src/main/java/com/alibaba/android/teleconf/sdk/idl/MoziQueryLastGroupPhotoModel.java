/*
 * Request passed to queryLastGroupPhoto; it carries a request id, the conference id and a
 * photographer id.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziQueryLastGroupPhotoModel implements Marshal {
    
    @FieldId(1)
    public String requestId;
    @FieldId(2)
    public String conferenceId;
    @FieldId(3)
    public String photographerId;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Ids 1 to 3 follow the @FieldId order, and any other id leaves the model unchanged.
        switch(fieldId) {
        case 1:
            this.requestId = (String) obj;
            break;
        case 2:
            this.conferenceId = (String) obj;
            break;
        case 3:
            this.photographerId = (String) obj;
            break;
        }
    }
}
