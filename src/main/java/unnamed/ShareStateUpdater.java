package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.utils.IActionListener;

/**
 * Shows the anchor the state of a running share change, as the clarity updater does.
 */
public class ShareStateUpdater extends ClarityStateUpdater {

    public ShareStateUpdater(Activity activity, UpdaterParams params, IActionListener listener) {
        super(activity, params, listener);
    }
}
