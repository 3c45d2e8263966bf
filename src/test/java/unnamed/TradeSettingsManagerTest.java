/*
 * Tests TradeSettingsManager, which reads the enabled ("s") and disabled ("h") app lists from a
 * remote JSON switch. It also tests the one-time migration that moves trade_kankan into the
 * enabled list, broadcasts the change locally and saves the user config to prefs; a repeat call
 * returns false. isKankanSwitchUrl accepts kk_force_show only when it is literally "true".
 * tearDown clears the switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TradeSettingsManagerTest {

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString("circle", "kankan_trade_config", null);
    }

    @Test
    public void remoteSettingIsReadAndKankanMovesToTheEnabledApps() {
        // trade_kankan starts in the disabled list, so the migration has something to move.
        GaeaConfigInterface.getInstance().updateString("circle", "kankan_trade_config", "{\"s\":[\"trade_a\"],\"h\":[\"trade_kankan\",\"trade_b\"]}");
        final List<String> changed = new ArrayList<>();
        LocalBroadcastManager.getInstance(AppContextHolder.getInstance().getContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Collects the ids of the apps named in each change broadcast.
                changed.addAll(intent.getStringArrayListExtra("key_circle_trade_status_change_list"));
            }
        }, new IntentFilter("action_circle_trade_status_changed"));

        TradeSettingsManager manager = TradeSettingsManager.getInstance();
        // The manager returned by getInstance reflects the switch set above.
        assertEquals(Arrays.asList("trade_a"), manager.enabledApps);
        assertFalse(manager.isKankanTradeEnabled());

        // The migration reports true when it moves trade_kankan, which is appended to the end of
        // the enabled list and removed from the disabled list.
        assertTrue(TradeSettingsManager.migrateKankanTrade());
        assertEquals(Arrays.asList("trade_a", "trade_kankan"), manager.enabledApps);
        assertEquals(Arrays.asList("trade_b"), manager.disabledApps);
        assertTrue(manager.isKankanTradeEnabled());
        // The local broadcast reaches the receiver only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("trade_kankan"), changed);
        assertTrue(PrefUtils2.getString("pre_key_circle_trade_user_config", "").contains("trade_kankan"));
        // There is nothing left to move, so the second call returns false.
        assertFalse(TradeSettingsManager.migrateKankanTrade());

        assertTrue(TradeSettingsManager.isKankanSwitchUrl("dingtalk://dingtalkclient/action/switchtab?to_app=trade_kankan&kk_force_show=true"));
        // "1" is not accepted in place of "true".
        assertFalse(TradeSettingsManager.isKankanSwitchUrl("dingtalk://dingtalkclient/action/switchtab?to_app=trade_kankan&kk_force_show=1"));
    }
}
