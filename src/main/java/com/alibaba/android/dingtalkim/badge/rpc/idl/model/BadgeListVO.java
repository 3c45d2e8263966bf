/*
 * Wraps the list of BadgeModel entries carried in field 1 of a Marshal message; decode stores the
 * raw List without checking it and ignores other numbers.
 */
package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class BadgeListVO implements Marshal {
    @FieldId(1)
    public List<BadgeModel> badgeList;

    @Override
    public final void decode(int fieldNumber, Object obj) {
        switch (fieldNumber) {
            case 1:
                this.badgeList = (List) obj;
                return;
            default:
                return;
        }
    }
}
