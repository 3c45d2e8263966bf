package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

/** Serialization scheme of UserProfileObject.UserTitleConfig, from its fields. */
public final class UserTitleConfigScheme extends FieldsScheme {
    public UserTitleConfigScheme() {
        super(UserProfileObject.UserTitleConfig.class);
    }
}
