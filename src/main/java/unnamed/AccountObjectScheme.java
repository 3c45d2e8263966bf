package unnamed;

import com.alibaba.android.dingtalk.userbase.model.AccountObject;

/** Serialization scheme of AccountObject, from its fields. */
public final class AccountObjectScheme extends FieldsScheme {
    public AccountObjectScheme() {
        super(AccountObject.class);
    }
}
