package unnamed;

import com.alibaba.android.dingtalk.userbase.model.MixFollowObject;

/** Serialization scheme of MixFollowObject, from its fields. */
public final class MixFollowObjectScheme extends FieldsScheme {
    public MixFollowObjectScheme() {
        super(MixFollowObject.class);
    }
}
