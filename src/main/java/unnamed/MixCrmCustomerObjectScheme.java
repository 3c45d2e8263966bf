package unnamed;

import com.alibaba.android.dingtalk.userbase.model.MixCrmCustomerObject;

/** Serialization scheme of MixCrmCustomerObject, from its fields. */
public final class MixCrmCustomerObjectScheme extends FieldsScheme {
    public MixCrmCustomerObjectScheme() {
        super(MixCrmCustomerObject.class);
    }
}
