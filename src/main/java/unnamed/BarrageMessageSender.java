package unnamed;

import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;

import java.util.List;

/**
 * A barrage plug-in that also sends the viewer's comments into the live.
 */
public interface BarrageMessageSender {

    void sendMessages(List<BarrageMessage> messages, boolean silent);
}
