package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.utils.IActionListener;

/**
 * Shows the anchor the state of a running setting change, as the clarity updater does.
 */
public class SettingStateUpdater extends ClarityStateUpdater {

    public SettingStateUpdater(Activity activity, UpdaterParams params, IActionListener listener) {
        super(activity, params, listener);
    }
}
