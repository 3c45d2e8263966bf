package unnamed;

import com.alibaba.android.dingtalk.userbase.model.AlipayCertifyInfoObject;

/** Serialization scheme of AlipayCertifyInfoObject, from its fields. */
public final class AlipayCertifyInfoScheme extends FieldsScheme {
    public AlipayCertifyInfoScheme() {
        super(AlipayCertifyInfoObject.class);
    }
}
