package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;

/** Serialization scheme of OrgEmployeeExtensionObject, from its fields. */
public final class OrgEmployeeExtensionScheme extends FieldsScheme {
    public OrgEmployeeExtensionScheme() {
        super(OrgEmployeeExtensionObject.class);
    }
}
