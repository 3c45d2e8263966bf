package unnamed;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.session.ILivePlaySession;

import java.util.ArrayList;
import java.util.List;

/**
 * The live's data of a session: the power messages pushed on the live's topic, kept in order from the hub.
 */
public final class LiveDataManager {
    public final List<PowerMessage> messages = new ArrayList<>();
    public final IDataChangedListener<PowerMessage> listener;

    public LiveDataManager(final ILivePlaySession session) {
        listener = message -> {
            LivePlayerData data = session.getData();
            if (data != null && message != null && message.topic != null && message.topic.equals(data.getUuid())) {
                messages.add(message);
            }
        };
        DataChangeHub.INSTANCE.addListener(listener);
    }
}
