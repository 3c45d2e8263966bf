/*
 * Describes one snapshot task of a conference: task id, business type, status, media id, image
 * resolution, encoding format, size and version. It is nested in both the snapshot status change
 * message and the upload request, and the framework fills it one field at a time through decode.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class MoziSnapshotInfoModel implements Marshal {
    
    @FieldId(1)
    public String conferenceId;
    @FieldId(2)
    public String snapshotTaskId;
    @FieldId(3)
    public String bizType;
    @FieldId(4)
    public Integer status;
    @FieldId(5)
    public String mediaId;
    @FieldId(6)
    public PhotoResolution photoResolution;
    @FieldId(7)
    public String encodeFormat;
    @FieldId(8)
    public Integer size;
    @FieldId(9)
    public Long version;
    
    @Override
    public final void decode(int fieldId, Object obj) {
        // The nine ids map one-to-one onto the nine @FieldId fields. Id 6 is cast to the nested
        // PhotoResolution, while the others are strings or boxed numbers that stay null when they
        // are absent.
        switch(fieldId) {
        case 1:
            this.conferenceId = (String) obj;
            break;
        case 2:
            this.snapshotTaskId = (String) obj;
            break;
        case 3:
            this.bizType = (String) obj;
            break;
        case 4:
            this.status = (Integer) obj;
            break;
        case 5:
            this.mediaId = (String) obj;
            break;
        case 6:
            this.photoResolution = (PhotoResolution) obj;
            break;
        case 7:
            this.encodeFormat = (String) obj;
            break;
        case 8:
            this.size = (Integer) obj;
            break;
        case 9:
            this.version = (Long) obj;
            break;
        }
    }
}
