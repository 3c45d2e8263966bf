/*
 * Process-wide singleton that tells registered listeners whether a capability of each
 * ViabilityType worked, at most once per type. markSuccess and markFailure forward to dispatch
 * with extra set to 0.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.utils.ListenerMgr;
import com.alibaba.android.dingtalk.anrcanary.base.viability.IViabilityListener;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityResult;
import com.alibaba.android.dingtalk.anrcanary.base.viability.ViabilityType;

import java.util.HashSet;

public final class ViabilityMgr {
    public final ListenerMgr<IViabilityListener> listeners;
    private final HashSet<ViabilityType> viabilitySet;

    private ViabilityMgr() {
        this.listeners = new ListenerMgr<>();
        this.viabilitySet = new HashSet<>();
    }

    /**
     * The holder idiom lets JVM class initialization create the instance lazily and thread-safely
     * on the first getInstance call.
     */
    public static final class InstanceHolder {
        private static final ViabilityMgr instance = new ViabilityMgr();

        private InstanceHolder() {
        }

        public static ViabilityMgr getInstance() {
            return instance;
        }
    }

    public final void markSuccess(final ViabilityType type) {
        dispatch(type, ViabilityResult.SUCCESS, 0);
    }

    public final void markFailure(final ViabilityType type) {
        dispatch(type, ViabilityResult.FAIL, 0);
    }

    public final void dispatch(final ViabilityType type,
                               final ViabilityResult result,
                               final int extra
    ) {
        // Returning before the type is recorded means results seen while no listener is registered
        // are not used up; the first report after registration is delivered.
        if (listeners.isEmpty()) {
            return;
        }

        // each type is reported only once
        synchronized (viabilitySet) {
            // The first result for a type wins; a later opposite result is dropped. The lock is
            // needed because HashSet is not thread-safe.
            if (viabilitySet.contains(type)) {
                return;
            }

            viabilitySet.add(type);
        }

        listeners.dispatch(
                new ListenerMgr.INotifyCallback() {
                    @Override
                    public void onNotify(Object listener) {
                        ((IViabilityListener) listener).notifyViability(type, result, extra);
                    }
                });
    }
}
