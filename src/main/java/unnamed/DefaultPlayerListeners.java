/*
 * Keeps a list of video status listeners and mirrors it onto the current video kit. While
 * registered, each listener added is also added to the kit. register adds every stored listener,
 * and unregister removes them from the kit and empties the list. setVideoKit must come before
 * register, unregister or an add made while registered, since those call the kit directly.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.player.listener.IPlayerListeners;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The live player's status listeners, registered on its video kit while registered themselves.
 */
public class DefaultPlayerListeners implements IPlayerListeners {

    private final List<IVideoStatusListener> listeners = new ArrayList<>();
    private IVideoKit videoKit;
    private boolean registered;

    @Override
    public void setVideoKit(IVideoKit videoKit) {
        this.videoKit = videoKit;
    }

    @Override
    public void register() {
        registered = true;
        for (IVideoStatusListener listener : listeners) {
            videoKit.addVideoStatusListener(listener);
        }
    }

    @Override
    public void unregister() {
        registered = false;
        for (IVideoStatusListener listener : listeners) {
            videoKit.removeVideoStatusListener(listener);
        }
        // Because the list is emptied, a later register adds nothing until listeners are
        // registered again.
        listeners.clear();
    }

    /** A null listener (such as a tracker not yet made) is skipped. */
    @Override
    public void registerStatusListener(IVideoStatusListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (registered) {
            videoKit.addVideoStatusListener(listener);
        }
    }
}
