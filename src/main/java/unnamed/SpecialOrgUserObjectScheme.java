package unnamed;

import com.alibaba.android.dingtalk.userbase.model.SpecialOrgUserObject;

/** Serialization scheme of SpecialOrgUserObject, from its fields. */
public final class SpecialOrgUserObjectScheme extends FieldsScheme {
    public SpecialOrgUserObjectScheme() {
        super(SpecialOrgUserObject.class);
    }
}
