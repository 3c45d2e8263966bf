package unnamed;

import com.alibaba.android.avbase.powermsg.core.model.BaseMessage;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

/**
 * A decoded message as the power message the live pages take.
 */
public final class PowerMessageMapper {

    public static PowerMessage map(BaseMessage message) {
        PowerMessage pm = new PowerMessage();
        pm.type = message.type;
        pm.topic = message.topic;
        pm.messageId = message.messageId;
        pm.timestamp = message.timestamp;
        pm.data = message.data;
        return pm;
    }
}
