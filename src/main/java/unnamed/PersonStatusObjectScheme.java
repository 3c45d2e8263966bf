package unnamed;

import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;

/** Serialization scheme of PersonStatusObject, from its fields. */
public final class PersonStatusObjectScheme extends FieldsScheme {
    public PersonStatusObjectScheme() {
        super(PersonStatusObject.class);
    }
}
