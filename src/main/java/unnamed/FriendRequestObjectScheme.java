package unnamed;

import com.alibaba.android.dingtalk.userbase.model.FriendRequestObject;

/** Serialization scheme of FriendRequestObject, from its fields. */
public final class FriendRequestObjectScheme extends FieldsScheme {
    public FriendRequestObjectScheme() {
        super(FriendRequestObject.class);
    }
}
