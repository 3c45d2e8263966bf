/*
 * Checks that MiniWidgetVideoManager passes controller additions, plays and widget removals to a
 * listener. Each callback appends one word to a shared list, and the list is compared as a single
 * string so that both the order and the count of events are checked.
 */
package com.alibaba.lightapp.runtime.miniapp.media;

import static org.junit.Assert.assertEquals;

import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiniWidgetVideoManagerTest {

    @Test
    public void tellsListenersOfEachNewControllerOfAWidgetAndOfItsRemoval() {
        final List<String> events = new ArrayList<>();
        MiniWidgetVideoManager manager = new MiniWidgetVideoManager();
        MiniWidgetVideoManager.MiniWidgetVideoChangeListener listener = new MiniWidgetVideoManager.MiniWidgetVideoChangeListener() {
            @Override
            public void onVideoPlayControllerAdd(IMiniWidget miniWidget, IPlayController videoController) {
                events.add("add");
            }

            @Override
            public void onVideoPlayControllerRemove(IMiniWidget miniWidget) {
                events.add("remove");
            }

            @Override
            public void onVideoPlay(IPlayController playControllerPlaying) {
                events.add("play");
            }
        };
        // The listener is registered twice, yet the expected list holds one entry per event, so a
        // second registration of the same listener must not double its calls.
        manager.addListener(listener);
        manager.addListener(listener);
        IMiniWidget widget = () -> { };
        IPlayController controller = new IPlayController() { };

        manager.addPlayController(widget, controller);
        // Adding the same controller for the same widget again, and adding it for a null widget,
        // must each produce no further add event: three calls give one "add".
        manager.addPlayController(widget, controller);
        manager.addPlayController(null, controller);
        manager.notifyVideoPlay(controller);
        manager.removeWidget(widget);

        assertEquals("[add, play, remove]", events.toString());
    }
}
