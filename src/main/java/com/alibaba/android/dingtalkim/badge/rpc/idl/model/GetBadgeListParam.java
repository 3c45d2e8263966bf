/*
 * Request wrapper holding a list of GetBadgeParam entries in field 1; decode stores the raw List
 * without checking element types and skips other numbers.
 */
package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class GetBadgeListParam implements Marshal {
    @FieldId(1)
    public List<GetBadgeParam> badgeParamList;

    @Override
    public final void decode(int fieldNumber, Object obj) {
        switch (fieldNumber) {
            case 1:
                this.badgeParamList = (List) obj;
                return;
            default:
                return;
        }
    }
}
