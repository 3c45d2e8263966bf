package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserOverageObject;

/** Serialization scheme of UserOverageObject, from its fields. */
public final class UserOverageObjectScheme extends FieldsScheme {
    public UserOverageObjectScheme() {
        super(UserOverageObject.class);
    }
}
