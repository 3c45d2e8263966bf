/*
 * Data model for one badge, filled field by field through the Marshal decode callback. The number
 * in each FieldId annotation matches the case that assigns that field. Each value is cast to its
 * field's type, so a value of the wrong type for a number throws ClassCastException. Unknown
 * numbers are ignored, and fields that are never delivered stay null.
 */
package com.alibaba.android.dingtalkim.badge.rpc.idl.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;
import java.util.Map;

public class BadgeModel implements Marshal {
    @FieldId(12)
    public Integer abilityVersion;
    @FieldId(3)
    public String badgeId;
    @FieldId(7)
    public String badgeText;
    @FieldId(5)
    public Map<String, String> bizAckExt;
    @FieldId(13)
    public Map<String, String> extension;
    @FieldId(10)
    public String image;
    @FieldId(9)
    public Integer number;
    @FieldId(4)
    public Long orgId;
    /**
     * Arrives as a raw List, so the String element type is not checked when the list is decoded.
     */
    @FieldId(2)
    public List<String> slotKeys;
    @FieldId(1)
    public String sourceKey;
    @FieldId(6)
    public String style;
    @FieldId(8)
    public Map<String, String> textI18n;
    @FieldId(11)
    public Long version;

    /**
     * Field numbers run from 1 through 13 with no gaps. Adding a field needs both a FieldId
     * annotation and a matching case here, or the value is silently dropped.
     */
    @Override
    public void decode(int fieldNumber, Object obj) {
        switch (fieldNumber) {
            case 1:
                this.sourceKey = (String) obj;
                return;
            case 2:
                this.slotKeys = (List) obj;
                return;
            case 3:
                this.badgeId = (String) obj;
                return;
            case 4:
                this.orgId = (Long) obj;
                return;
            case 5:
                this.bizAckExt = (Map) obj;
                return;
            case 6:
                this.style = (String) obj;
                return;
            case 7:
                this.badgeText = (String) obj;
                return;
            case 8:
                this.textI18n = (Map) obj;
                return;
            case 9:
                this.number = (Integer) obj;
                return;
            case 10:
                this.image = (String) obj;
                return;
            case 11:
                this.version = (Long) obj;
                return;
            case 12:
                this.abilityVersion = (Integer) obj;
                return;
            case 13:
                this.extension = (Map) obj;
                return;
            default:
                return;
        }
    }
}
