package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.wukong.im.Message;

import java.util.List;

/**
 * The partial replies to a message: each names the reply and the range of the message's text it answers; they travel
 * as JSON in the message's "partial_replies" extension.
 */
public final class ReplyHelper {

    public static final ReplyHelper instance = new ReplyHelper();

    /** One reply to a part of a message's text, from idxStart up to idxEnd. */
    public static class PartialReplyObject {
        public long replyMsgId;
        public int idxStart;
        public int idxEnd;
    }

    private ReplyHelper() {
    }

    public static List<PartialReplyObject> getPartialReplies(Message message) {
        String json = message.extension("partial_replies");
        return json == null ? null : JSON.parseArray(json, PartialReplyObject.class);
    }
}
