/*
 * Request parameters for one badge query: a source key, an org id and two string maps, filled by
 * decode from field numbers 1 to 4 in that order. Unknown numbers are ignored, and fields that are
 * never delivered stay null.
 */
package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.Map;

public final class GetBadgeParam implements Marshal {
    @FieldId(3)
    public Map<String, String> badgeAckExt;
    @FieldId(4)
    public Map<String, String> extension;
    @FieldId(2)
    public Long orgId;
    @FieldId(1)
    public String sourceKey;

    @Override
    public final void decode(int fieldNumber, Object obj) {
        switch (fieldNumber) {
            case 1:
                this.sourceKey = (String) obj;
                return;
            case 2:
                this.orgId = (Long) obj;
                return;
            case 3:
                this.badgeAckExt = (Map) obj;
                return;
            case 4:
                this.extension = (Map) obj;
                return;
            default:
                return;
        }
    }
}
