/*
 * Keeps, for each mini widget, the play controllers registered for it, and broadcasts additions,
 * widget removals and play events to listeners. addPlayController creates a widget's list on first
 * use and notifies only for a controller not already in it; removeWidget drops the whole list and
 * always notifies. The widget map holds its keys weakly, so an entry can vanish without any
 * listener call once its widget is otherwise unreachable. Listeners sit in a copy-on-write list,
 * so a listener may add or remove listeners during a broadcast without disturbing the loop.
 */
package com.alibaba.lightapp.runtime.miniapp.media;

import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MiniWidgetVideoManager {

    private static MiniWidgetVideoManager instance;

    //key为widget，value为当前widget正持有的播放视频列表
    private WeakHashMap<IMiniWidget, List<IPlayController>> controllersByWidget;

    private List<MiniWidgetVideoChangeListener> listeners;

    public static synchronized MiniWidgetVideoManager getInstance() {
        if (instance == null) {
            instance = new MiniWidgetVideoManager();
        }

        return instance;
    }

    public MiniWidgetVideoManager() {
        controllersByWidget = new WeakHashMap<IMiniWidget, List<IPlayController>>();

        listeners = new CopyOnWriteArrayList<MiniWidgetVideoChangeListener>();
    }

    public final void addPlayController(IMiniWidget widget, IPlayController controller) {
        if (widget == null) {
            return;
        }

        List<IPlayController> controllers = controllersByWidget.get(widget);
        if (controllers == null) {
            controllers = new ArrayList<IPlayController>();
            controllersByWidget.put(widget, controllers);
        }

        // A repeated registration is ignored and fires no callback; the match uses the
        // controller's equals.
        if (controllers.contains(controller)) {
            return;
        }

        controllers.add(controller);

        notifyControllerAdded(widget, controller);
    }

    public final void removeWidget(IMiniWidget widget) {
        if (widget == null) {
            return;
        }

        // Listeners are told even when the widget had no entry.
        controllersByWidget.remove(widget);

        for (MiniWidgetVideoChangeListener listener : listeners) {
            if (listener != null) {
                listener.onVideoPlayControllerRemove(widget);
            }
        }
    }

    public final void addListener(MiniWidgetVideoChangeListener listener) {
        // A listener already present is not added again, so each one is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(MiniWidgetVideoChangeListener listener) {
        listeners.remove(listener);
    }

    private void notifyControllerAdded(IMiniWidget widget, IPlayController controller) {
        for (MiniWidgetVideoChangeListener listener : listeners) {
            if (listener != null) {
                listener.onVideoPlayControllerAdd(widget, controller);
            }
        }
    }

    /**
     * Does not consult the map, so the controller need not have been registered through
     * addPlayController.
     */
    public final void notifyVideoPlay(IPlayController playController) {
        for (MiniWidgetVideoChangeListener listener : listeners) {
            if (listener != null) {
                listener.onVideoPlay(playController);
            }
        }
    }

    public interface MiniWidgetVideoChangeListener {

        void onVideoPlayControllerAdd(IMiniWidget miniWidget, IPlayController videoController);

        void onVideoPlayControllerRemove(IMiniWidget miniWidget);

        void onVideoPlay(IPlayController playControllerPlaying);
    }
}
