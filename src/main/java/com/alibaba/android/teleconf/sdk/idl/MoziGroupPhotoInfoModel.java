/*
 * Holds the state of one group photo: the conference, photo and photographer ids, start time,
 * status, media id, effective duration and version. It is nested in both the status change message
 * and the query result, and the marshalling framework fills it one field at a time through decode.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziGroupPhotoInfoModel implements Marshal {
    
    @FieldId(1)
    public String conferenceId;
    @FieldId(2)
    public String groupPhotoId;
    @FieldId(3)
    public String photographerId;
    @FieldId(4)
    public Long startTime;
    @FieldId(5)
    public Integer status;
    @FieldId(6)
    public String mediaId;
    @FieldId(7)
    public Long effectiveDuration;
    @FieldId(8)
    public Long version;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // Each case number matches the @FieldId on the field it sets, and the cast must match that
        // field's type. A new field therefore needs both an id and a case here, and unknown ids
        // fall through and are ignored.
        switch(fieldId) {
        case 1:
            this.conferenceId = (String) obj;
            break;
        case 2:
            this.groupPhotoId = (String) obj;
            break;
        case 3:
            this.photographerId = (String) obj;
            break;
        case 4:
            this.startTime = (Long) obj;
            break;
        case 5:
            this.status = (Integer) obj;
            break;
        case 6:
            this.mediaId = (String) obj;
            break;
        case 7:
            this.effectiveDuration = (Long) obj;
            break;
        case 8:
            this.version = (Long) obj;
            break;
        }
    }
}
