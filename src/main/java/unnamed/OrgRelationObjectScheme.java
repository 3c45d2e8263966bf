package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgRelationObject;

/** Serialization scheme of OrgRelationObject, from its fields. */
public final class OrgRelationObjectScheme extends FieldsScheme {
    public OrgRelationObjectScheme() {
        super(OrgRelationObject.class);
    }
}
