package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CCCommentObject;

/**
 * A comment was added to a post (type 0) or removed from it (type 1).
 */
public class PostCommentEvent {
    public int type;
    public CCCommentObject comment;

    public PostCommentEvent(int type, CCCommentObject comment) {
        this.type = type;
        this.comment = comment;
    }
}
