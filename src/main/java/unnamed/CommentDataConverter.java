/*
 * Turns each non-null comment into a text barrage row, keyed by its comment id or, when the id is
 * null, by its send time. Null entries are dropped, and a null list throws NullPointerException
 * from the loop.
 */
package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.idl.model.InteractCommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment-service comments as barrage rows.
 */
public final class CommentDataConverter {

    public static List<IBarrageData> convert(List<InteractCommentModel> comments) {
        List<IBarrageData> rows = new ArrayList<>();
        for (InteractCommentModel comment : comments) {
            if (comment != null) {
                rows.add(new BarrageTextData(comment.commentId == null ? comment.commentTimeMillis : comment.commentId,
                        BarrageDataFactory.text(comment.nick, comment.content)));
            }
        }
        return rows;
    }
}
