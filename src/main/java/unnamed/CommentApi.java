/*
 * Keeps comments per room in static maps guarded by the class lock. postComment appends a comment
 * and, when pinned, makes it the room's top comment, replacing any earlier one. listComments reads
 * loadMoreId as a send time and returns up to count comments sent after it, oldest first, plus the
 * pinned comment. It calls the callback on the caller's thread after leaving the lock.
 */
package unnamed;

import com.alibaba.android.avbase.idl.model.InteractCommentModel;
import com.alibaba.android.avbase.idl.model.ListCommentReqModel;
import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.avbase.idl.model.TopCommentModel;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live comment server (not here): keeps the comments posted to each room and its pinned comment,
 * and answers a page request from them (oldest first, after the send time given as loadMoreId).
 */
public final class CommentApi {

    private static final Map<String, List<InteractCommentModel>> COMMENTS = new HashMap<>();
    private static final Map<String, InteractCommentModel> PINNED = new HashMap<>();

    public static synchronized void postComment(String roomId, InteractCommentModel comment, boolean pinned) {
        List<InteractCommentModel> comments = COMMENTS.get(roomId);
        if (comments == null) {
            comments = new ArrayList<>();
            COMMENTS.put(roomId, comments);
        }
        comments.add(comment);
        if (pinned) {
            PINNED.put(roomId, comment);
        }
    }

    public static void listComments(ListCommentReqModel req, Callback callback) {
        ListCommentRspModel rsp = new ListCommentRspModel();
        rsp.commentList = new ArrayList<>();
        long after = NumberParser.parseLong(req.loadMoreId, 0L);
        synchronized (CommentApi.class) {
            List<InteractCommentModel> comments = COMMENTS.get(req.roomId);
            if (comments != null) {
                List<InteractCommentModel> sorted = new ArrayList<>(comments);
                // Sorting a copy keeps the stored list in posting order. Collections.sort is
                // stable, so comments with equal times keep the order they were posted in.
                Collections.sort(sorted, (a, b) -> Long.compare(a.commentTimeMillis, b.commentTimeMillis));
                for (InteractCommentModel comment : sorted) {
                    // Worked example: with count 2, comments at 1000, 2000, 3000 and 4000, and
                    // after 1500, the page is 2000 and 3000. A comment at exactly 1500 would be
                    // skipped. The pinned comment is attached separately, even when it is also on
                    // the page.
                    if (comment.commentTimeMillis > after && rsp.commentList.size() < req.count) {
                        rsp.commentList.add(comment);
                    }
                }
            }
            InteractCommentModel pinned = PINNED.get(req.roomId);
            if (pinned != null) {
                rsp.topComment = new TopCommentModel();
                rsp.topComment.topCommentList = Collections.singletonList(pinned);
            }
        }
        callback.onSuccess(rsp);
    }
}
