package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileSettingsObject;

/** Serialization scheme of UserProfileSettingsObject, from its fields. */
public final class UserProfileSettingsScheme extends FieldsScheme {
    public UserProfileSettingsScheme() {
        super(UserProfileSettingsObject.class);
    }
}
