/*
 * Lets only one guide view show at a time by weakly remembering the last registered guide view.
 * canShowGuide returns false only when the remote config flag is on, a view was registered, it has
 * not been garbage collected and it reports that its guide is showing. When the flag is off,
 * setGuideView is ignored and canShowGuide always returns true.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.Module;
import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;

import java.lang.ref.WeakReference;

public final class GuideConflictGuard {

    private boolean conflictFixEnabled;
    private WeakReference<CommonGuideView> guideViewRef;

    private GuideConflictGuard() {
        // Read once when the single instance is first created; later config changes have no effect
        // in this process.
        this.conflictFixEnabled = GaeaConfigInterface.getInstance()
                .getBoolean(Module.GENERAL.getValue(), "guide_view_conflict_fix_android", true, true);
    }

    public boolean canShowGuide() {
        if (!this.conflictFixEnabled) {
            return true;
        }

        // No view registered yet means no conflict.
        if (this.guideViewRef == null) {
            return true;
        }

        CommonGuideView guideView = this.guideViewRef.get();
        // A collected view counts as not showing, so the weak reference never keeps a dead guide
        // blocking new ones.
        return guideView == null || !guideView.isGuideShowing();
    }

    public void setGuideView(CommonGuideView guideView) {
        if (!this.conflictFixEnabled) {
            return;
        }

        // Replaces any earlier reference; only the most recently set view is checked.
        this.guideViewRef = new WeakReference<>(guideView);
    }

    public static final class InstanceHolder {
        private static final GuideConflictGuard instance = new GuideConflictGuard();

        private InstanceHolder() {
            super();
        }

        public static GuideConflictGuard getInstance() {
            return instance;
        }
    }

}
