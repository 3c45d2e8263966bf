package unnamed;

import com.alibaba.android.dingtalkim.imtools.reply.PartialReplyObject;
import com.alibaba.fastjson.JSON;
import com.alibaba.wukong.im.Message;

import java.util.List;

/**
 * The partial replies to a message: each names the reply and the range of the message's text it answers; they travel
 * as JSON in the message's "partial_replies" extension.
 */
public final class ReplyHelper {

    public static final ReplyHelper instance = new ReplyHelper();

    private ReplyHelper() {
    }

    public static List<PartialReplyObject> getPartialReplies(Message message) {
        String json = message.extension("partial_replies");
        return json == null ? null : JSON.parseArray(json, PartialReplyObject.class);
    }
}
