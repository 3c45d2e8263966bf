/*
 * Wraps a single BadgeModel taken from field 1 when decoded through Marshal; other field numbers
 * leave the object unchanged.
 */
package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class BadgeVO implements Marshal {
    @FieldId(1)
    public BadgeModel badge;

    @Override
    public final void decode(int fieldNumber, Object obj) {
        switch (fieldNumber) {
            case 1:
                this.badge = (BadgeModel) obj;
                return;
            default:
                return;
        }
    }
}
