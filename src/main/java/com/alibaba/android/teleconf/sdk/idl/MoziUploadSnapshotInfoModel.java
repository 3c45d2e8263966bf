/*
 * Request that sends a snapshot's full MoziSnapshotInfoModel under a request id.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziUploadSnapshotInfoModel implements Marshal {
    
    @FieldId(1)
    public String requestId;
    @FieldId(2)
    public MoziSnapshotInfoModel snapshotInfo;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // The snapshot arrives as an already decoded nested model and is only cast here.
        switch(fieldId) {
        case 1:
            this.requestId = (String) obj;
            break;
        case 2:
            this.snapshotInfo = (MoziSnapshotInfoModel) obj;
            break;
        }
    }
}
