/*
 * Each push kind has its own Channel. A pusher calls dispatch, and the channel hands the model to
 * its registered listeners on the UI thread.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.wukong.CallbackUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live server's link-mic pushes, by kind; each reaches its registered listeners on the main thread.
 */
public final class PushCenter {

    public static final class Channel<T> {
        /**
         * Copy-on-write lets a listener register or unregister during a dispatch loop without a
         * ConcurrentModificationException. The running loop keeps the list as it stood when the
         * loop began.
         */
        private final List<IPushEventListener<T>> listeners = new CopyOnWriteArrayList<>();

        public void register(IPushEventListener<T> listener) {
            listeners.add(listener);
        }

        public void unregister(IPushEventListener<T> listener) {
            listeners.remove(listener);
        }

        public void dispatch(final T model) {
            CallbackUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is read inside the UI-thread task, so it holds the registrations
                    // made up to that point.
                    for (IPushEventListener<T> listener : listeners) {
                        listener.onPushEvent(model);
                    }
                }
            });
        }
    }

    public static final Channel<LinkMicInvitePushModel> invitePush = new Channel<>();
    public static final Channel<LinkMicMemberStatusPushModel> memberStatusPush = new Channel<>();
}
