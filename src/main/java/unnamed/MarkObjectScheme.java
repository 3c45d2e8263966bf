package unnamed;

import com.alibaba.android.dingtalk.userbase.model.MarkObject;

/** Serialization scheme of MarkObject, from its fields. */
public final class MarkObjectScheme extends FieldsScheme {
    public MarkObjectScheme() {
        super(MarkObject.class);
    }
}
