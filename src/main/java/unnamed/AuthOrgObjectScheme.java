package unnamed;

import com.alibaba.android.dingtalk.userbase.model.AuthOrgObject;

/** Serialization scheme of AuthOrgObject, from its fields. */
public final class AuthOrgObjectScheme extends FieldsScheme {
    public AuthOrgObjectScheme() {
        super(AuthOrgObject.class);
    }
}
