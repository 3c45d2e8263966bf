package unnamed;

import com.alibaba.android.dingtalk.live.ui.anchor.state.IStateUpdater;

/**
 * The updater of a state that has no UI: nothing is shown.
 */
public class NoOpStateUpdater implements IStateUpdater {

    @Override
    public void update() {
    }
}
