/*
 * Carries one BadgeModel in field 1 of a Marshal message; decode assigns it and ignores any other
 * field number.
 */
package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class BadgeSyncModel implements Marshal {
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
