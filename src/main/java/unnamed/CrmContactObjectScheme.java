package unnamed;

import com.alibaba.android.dingtalk.userbase.model.CrmContactObject;

/** Serialization scheme of CrmContactObject, from its fields. */
public final class CrmContactObjectScheme extends FieldsScheme {
    public CrmContactObjectScheme() {
        super(CrmContactObject.class);
    }
}
