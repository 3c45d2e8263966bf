/*
 * Singleton that builds an AppState from the activity list obtained through ANRCanaryRuntime's
 * context: whether the app is in the background, and the latest Activity as the current page.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.anrcanary.data.AppState;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IAppStateProvider;

import java.util.List;

/**
 * 默认应用状态提供者
 */
public final class DefaultAppStateProvider implements IAppStateProvider {

    private DefaultAppStateProvider() {
    }

    public static DefaultAppStateProvider getInstance() {
        return AppStateHolder.INSTANCE;
    }

    @Override
    public AppState getAppState() {
        final List<Activity> list = ActivityUtils.getActivities(ANRCanaryRuntime.getContext());
        final boolean isBackground = ActivityUtils.isBackground(list);
        final Activity latestActivity = ActivityUtils.getLatestActivity(list);
        // curPage is the Activity's toString, or the text "null" when there is none, because
        // String.valueOf maps null that way.
        return AppState.Builder.newBuilder()
                .isBackground(isBackground)
                .curPage(String.valueOf(latestActivity))
                .build();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, under
     * class-initialization locking.
     */
    static final class AppStateHolder {
        private static final DefaultAppStateProvider INSTANCE = new DefaultAppStateProvider();

        private AppStateHolder() {
        }
    }

}
