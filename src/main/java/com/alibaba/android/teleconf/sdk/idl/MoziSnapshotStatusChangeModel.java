/*
 * Message that reports a changed snapshot, pairing the conference id with the snapshot's full
 * MoziSnapshotInfoModel.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziSnapshotStatusChangeModel implements Marshal {
    
    @FieldId(1)
    public String conferenceId;
    @FieldId(2)
    public MoziSnapshotInfoModel snapShotInfo;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // The nested model is cast directly, so it must already have been decoded into that type.
        switch(fieldId) {
        case 1:
            this.conferenceId = (String) obj;
            break;
        case 2:
            this.snapShotInfo = (MoziSnapshotInfoModel) obj;
            break;
        }
    }
}
