package unnamed;

import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;

import java.util.Map;

/**
 * Hands flash-conference events to the page that shows the conference, through the in-process event bus.
 */
public final class FlashEventEmitter {
    private FlashEventEmitter() {
    }

    public static void emit(String event, Map<String, Object> data) {
        SimpleEventBus.getDefault().postEvent(event, data);
    }
}
