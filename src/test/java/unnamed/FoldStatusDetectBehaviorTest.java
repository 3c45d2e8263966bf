/*
 * Checks that FoldStatusDetectBehavior listens to the hinge angle sensor for as long as a
 * conference session lasts. A half fold switches the page layout to speaker mode only after it has
 * held for a delay: 500 ms is not enough and 1100 ms is. The mode in force before the fold is
 * saved in the session's FoldStatusManager and restored on unfolding. Sensor events come from the
 * Robolectric sensor shadow, and time moves only when the main looper is idled, so each delay is
 * stepped explicitly. A fold undone within the delay, or a session ending during it, leaves the
 * layout alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class FoldStatusDetectBehaviorTest {

    @Test
    public void aHalfFoldHeldForASecondForcesTheSpeakerLayoutAndUnfoldingPutsTheOldOneBack() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The hinge sensor is added before onSessionCreate so the behavior finds one to listen on;
        // hasListener confirms that it did.
        Sensor hinge = ShadowSensor.newInstance(Sensor.TYPE_HINGE_ANGLE);
        shadowOf(sensorManager).addSensor(hinge);
        ConfSession session = ConfRunningViewsTest.runningSession();
        FoldStatusDetectBehavior behavior = new FoldStatusDetectBehavior();
        behavior.onSessionCreate(session);
        assertTrue(shadowOf(sensorManager).hasListener(behavior));
        PageLayoutModeSetting setting = (PageLayoutModeSetting) SettingManager.getSetting(session, TeleSettingKey.PageLayoutMode);
        FoldStatusManager folds = FoldStatusManager.of(session);

        // At 90 degrees the state has not changed after 500 ms, but it has after 1100 ms in total.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {90f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(folds.isHalfFolding());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(folds.isHalfFolding());
        // The default passed differs from the expected mode, so this passes only if Speaker was
        // really set; the later check reverses the pair for FourGrid.
        assertEquals(LayoutMode.Speaker, setting.getModeOrDefault(LayoutMode.FourGrid));
        // With no mode set before the fold, the saved mode is FourGrid.
        assertEquals(LayoutMode.FourGrid, folds.getSavedLayoutMode());

        // At 180 degrees the unfold acts on the next idle with no delay and puts the saved mode
        // back.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {180f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folds.isHalfFolding());
        assertEquals(LayoutMode.FourGrid, setting.getModeOrDefault(LayoutMode.Speaker));

        // A fold undone within the second never changes the layout.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {90f}).build());
        // 175 degrees arrives before the delay ends, so even after a full 2 s no half fold is
        // recorded.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {175f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(folds.isHalfFolding());

        // Ending the session removes the behavior as a sensor listener.
        behavior.onSessionDestroy();
        assertFalse(shadowOf(sensorManager).hasListener(behavior));
    }

    @Test
    public void aHalfFoldJustBeforeTheSessionEndsLeavesItsLayoutAlone() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor hinge = ShadowSensor.newInstance(Sensor.TYPE_HINGE_ANGLE);
        shadowOf(sensorManager).addSensor(hinge);
        ConfSession session = ConfRunningViewsTest.runningSession();
        FoldStatusDetectBehavior behavior = new FoldStatusDetectBehavior();
        behavior.onSessionCreate(session);
        PageLayoutModeSetting setting = (PageLayoutModeSetting) SettingManager.getSetting(session, TeleSettingKey.PageLayoutMode);
        // The mode is set explicitly, so the final check can tell that FourGrid stayed rather than
        // a default being read.
        setting.setMode(LayoutMode.FourGrid);
        FoldStatusManager folds = FoldStatusManager.of(session);

        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(hinge).setValues(new float[] {90f}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The session ends 500 ms into the delay; 2 s later the pending switch still has not
        // happened and the layout is unchanged.
        behavior.onSessionDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(folds.isHalfFolding());
        assertEquals(LayoutMode.FourGrid, setting.getModeOrDefault(LayoutMode.Speaker));
    }
}
