/*
 * Reply to a snapshot upload request, holding only an outcome code and cause.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziUploadSnapshotInfoResultModel implements Marshal {
    
    @FieldId(1)
    public Integer code;
    @FieldId(2)
    public String cause;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Ids other than 1 and 2 leave both fields unchanged.
        switch(fieldId) {
        case 1:
            this.code = (Integer) obj;
            break;
        case 2:
            this.cause = (String) obj;
            break;
        }
    }
}
