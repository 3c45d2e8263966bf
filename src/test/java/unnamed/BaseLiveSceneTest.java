/*
 * Drives a BaseLiveScene through a fake play session. Attaching the session shares its plugin
 * manager and data manager and adds one action listener. Each refresh-view action builds a new
 * RoomPlugin from the current live uuid and the scene type. Entering the room applies the
 * interaction config stored for that uuid, and scene events reach the session. Messages for the
 * room's topic land in the data manager only until onDestroy, which also removes the listener. The
 * mute switch is set in the shared config under an empty group and cleared at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.ILiveActionListener;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.scene.LiveSceneViewType;
import com.alibaba.android.avbase.session.ILivePlaySession;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseLiveSceneTest {

    /** The AV base library hands the scene its play session. */
    private static final class Session implements ILivePlaySession {
        final LivePlayerData data = new LivePlayerData();
        final PluginManager plugins = new PluginManager(new PluginRegistry());
        final List<ILiveActionListener> actionListeners = new ArrayList<>();
        int muteHandled;
        LiveSceneViewType switchedTo;

        public LivePlayerData getData() {
            return data;
        }

        public PluginManager getPluginManager() {
            return plugins;
        }

        public void addLiveActionListener(ILiveActionListener listener) {
            actionListeners.add(listener);
        }

        public void removeLiveActionListener(ILiveActionListener listener) {
            actionListeners.remove(listener);
        }

        public void handleUserMute() {
            muteHandled++;
        }

        public void trySwitchSceneView(LiveSceneViewType type) {
            switchedTo = type;
        }
    }

    @Test
    public void sceneEntersTheRoomRebuildsItsRoomPluginAndKeepsTheLiveData() {
        // With this switch on, entering a room whose config has muteStatus 1 makes the session
        // handle one user mute.
        GaeaConfigInterface.getInstance().updateString("", "enable_interaction_control_mute_user_android", "true");
        Session session = new Session();
        session.data.uuid = "live-1";
        session.data.cid = "cid-1";
        BaseLiveScene scene = new BaseLiveScene() {
            @Override
            public int getType() {
                return 2;
            }
        };
        scene.setSession(session);
        assertSame(session.plugins, scene.getPluginManager());
        assertSame(scene.getDataManager(), session.plugins.dataManager);

        // The scene's listener is the only one, so index 0 reaches it; firing a refresh through it
        // is what builds the first RoomPlugin.
        session.actionListeners.get(0).onLiveAction(LiveAction.LIVE_ACTION_REFRESH_VIEW, null);
        RoomPlugin first = scene.getPlugin(RoomPlugin.class);
        assertEquals("live-1", first.args.uuid);
        assertEquals(2, first.args.type);
        // After the uuid changes, a second refresh must replace the plugin instead of updating it
        // in place.
        session.data.uuid = "live-2";
        session.actionListeners.get(0).onLiveAction(LiveAction.LIVE_ACTION_REFRESH_VIEW, null);
        assertNotSame(first, scene.getPlugin(RoomPlugin.class));
        assertEquals("live-2", scene.getPlugin(RoomPlugin.class).args.uuid);

        EnterInteractionRoomRspModel.ConfigModel config = new EnterInteractionRoomRspModel.ConfigModel();
        config.barrageDegrade = true;
        config.muteStatus = 1;
        // The config and the active plugin list are registered under live-2, the current uuid,
        // before entering; enterRoom copies barrageDegrade and muteStatus from it into the live
        // data.
        InteractionPlugin.updateRoom("live-2", config, Collections.singletonList("vote"));
        session.plugins.addPlugin(InteractionPlugin.class, new InteractionPlugin(null, null));
        final List<Event> heard = new ArrayList<>();
        scene.addListener((event, body) -> heard.add(event));
        scene.enterRoom();
        // The effects of entering the room are only seen after the main looper is drained.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("vote"), scene.getPlugin(RoomPlugin.class).activePlugins);
        assertTrue(session.data.barrageDowngrade);
        assertEquals(1, session.data.muteStatus);
        assertEquals(1, session.muteHandled);
        assertTrue(heard.contains(Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE));

        scene.publishEvent(Event.UI_SWITCH_SCENE_VIEW, LiveSceneViewType.FULL);
        assertSame(LiveSceneViewType.FULL, session.switchedTo);

        PowerMessage message = new PowerMessage();
        message.topic = "live-2";
        // A message on topic live-2 is stored once. After onDestroy, the same message adds nothing
        // and the session is left with no listeners.
        DataChangeHub.INSTANCE.publish(message);
        assertEquals(1, scene.getDataManager().messages.size());
        scene.onDestroy();
        DataChangeHub.INSTANCE.publish(message);
        assertEquals(1, scene.getDataManager().messages.size());
        assertTrue(session.actionListeners.isEmpty());
        GaeaConfigInterface.getInstance().updateString("", "enable_interaction_control_mute_user_android", null);
    }
}
