package unnamed;

import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;

/**
 * Tells the user that the conference has as many open microphones as it allows.
 */
public class MicOpenLimitObserver implements SimpleEventBus.OnEventOccurListener {
    @Override
    public void onEvent(String event, Object data) {
        DisplayUtils.showToast(R.string.dt_conf_mic_open_limit_tip);
    }
}
