/*
 * Converts the raw relation model into a typed uid and flag.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.open.AnchorRelationStatusModel;

/**
 * Whether the viewer follows the live's anchor.
 */
public final class AnchorRelationObject {
    public long anchorUid;
    public boolean followed;

    public static AnchorRelationObject fromModel(AnchorRelationStatusModel model) {
        AnchorRelationObject relation = new AnchorRelationObject();
        // 0L and false are the fallbacks handed to NumberParser along with the model's raw values.
        relation.anchorUid = NumberParser.toLong(model.anchorUid, 0L);
        relation.followed = NumberParser.toBoolean(model.followed, false);
        return relation;
    }

    @Override
    public String toString() {
        return "AnchorRelationObject{anchorUid=" + anchorUid + ", followed=" + followed + "}";
    }
}
