package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserPermissionObject;

/** Serialization scheme of UserPermissionObject, from its fields. */
public final class UserPermissionObjectScheme extends FieldsScheme {
    public UserPermissionObjectScheme() {
        super(UserPermissionObject.class);
    }
}
