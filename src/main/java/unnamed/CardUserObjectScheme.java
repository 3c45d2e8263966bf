package unnamed;

import com.alibaba.android.dingtalk.userbase.model.CardUserObject;

/** Serialization scheme of CardUserObject, from its fields. */
public final class CardUserObjectScheme extends FieldsScheme {
    public CardUserObjectScheme() {
        super(CardUserObject.class);
    }
}
