/*
 * Identifies one ad by its space code and object id, with a timestamp carried alongside.
 */
package com.alipay.android.phone.businesscommon.advertisement.model;

public class AdKey {
    public String spaceCode;
    public String objectId;
    public long timestamp;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AdKey))
            return false;

        AdKey adKey = (AdKey) o;

        // Equality and hash use only spaceCode and objectId, either of which may be null;
        // timestamp is ignored, so the same ad at two times is one key in a set or map.
        if (spaceCode != null ? !spaceCode.equals(adKey.spaceCode) : adKey.spaceCode != null) {
            return false;
        }
        return objectId != null ? objectId.equals(adKey.objectId) : adKey.objectId == null;

    }

    @Override
    public int hashCode() {
        int result = spaceCode != null ? spaceCode.hashCode() : 0;
        result = 31 * result + (objectId != null ? objectId.hashCode() : 0);
        return result;
    }
}
