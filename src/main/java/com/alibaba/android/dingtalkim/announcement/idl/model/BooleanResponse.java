/*
 * Holds one Boolean result decoded from field 1 of a Marshal message; decode ignores every other
 * field number.
 */
package com.alibaba.android.dingtalkim.announcement.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class BooleanResponse implements Marshal {
    @FieldId(1)
    public Boolean result;

    @Override
    public final void decode(int fieldNumber, Object obj) {
        switch (fieldNumber) {
            case 1:
                this.result = (Boolean) obj;
                return;
            default:
                return;
        }
    }
}
