package unnamed;

import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;

/**
 * Tells the user that the microphone was turned on in the conference.
 */
public class MicUnmutedObserver implements SimpleEventBus.OnEventOccurListener {
    @Override
    public void onEvent(String event, Object data) {
        DisplayUtils.showToast(R.string.dt_conf_mic_unmuted_tip);
    }
}
