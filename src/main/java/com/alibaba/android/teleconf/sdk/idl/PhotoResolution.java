/*
 * Width and height of a snapshot image, nested in MoziSnapshotInfoModel as field 6.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class PhotoResolution implements Marshal {
    
    @FieldId(1)
    public Integer width;
    @FieldId(2)
    public Integer height;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Both values are boxed Integers, so a missing dimension is null, not zero.
        switch(fieldId) {
        case 1:
            this.width = (Integer) obj;
            break;
        case 2:
            this.height = (Integer) obj;
            break;
        }
    }
}
