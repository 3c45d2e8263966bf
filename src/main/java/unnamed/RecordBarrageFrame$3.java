package unnamed;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;

public final class RecordBarrageFrame$3 implements Callback {
    final RecordBarrageFrame frame;

    public RecordBarrageFrame$3(RecordBarrageFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void onSuccess(Object object) {
        // Once the conversation is known, the first history page is requested. A failure only
        // logs, so history stays unloaded.
        frame.conversation = (Conversation) object;
        frame.loadHistoryMessages();
    }

    @Override
    public final void onException(String errorCode, String reason) {
        AvLog.log("live", null, StringUtils2.concat("getConversation failed, errorCode=", errorCode, ", reason=" + reason));
    }

    @Override
    public final void onProgress(Object object, int progress) {

    }
}
