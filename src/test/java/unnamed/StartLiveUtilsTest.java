/*
 * Walks StartLiveUtils.startLive from a group chat. With the "live_start_visible_android" flag
 * unset, only a toast appears. Once the flag is set, a repeat tap within a second is dropped, and
 * after two seconds a start opens AnchorActivity carrying the live info, cid, source and shared
 * conversation ids. Later starts in the same conversation carry the same live until the anchor
 * ends it through the stop button and confirm dialog; after that a new liveUuid is issued. The
 * flag is cleared in tearDown so other tests see the default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.live.ui.anchor2.AnchorActivity;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.wukong.Callback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartLiveUtilsTest {

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().updateString(GaeaConfigInterface.NO_MODULE, "live_start_visible_android", null);
    }

    @Test
    public void groupStartOpensTheAnchorScreenOnTheServersLiveAndAgainOnTheSameLive() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> results = new ArrayList<>();
        // Records each outcome in call order: a success as its Boolean, a failure as its error
        // code.
        Callback<Boolean> callback = new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                results.add(result);
            }

            @Override
            public void onException(String code, String reason) {
                results.add(code);
            }
        };
        // the start entry is hidden by default: a toast and nothing else
        StartLiveUtils.startLive(chat, "cid-live", null, callback);
        assertEquals(chat.getString(R.string.dt_live_device_not_support_mcs_live), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(chat).getNextStartedActivity());

        GaeaConfigInterface.getInstance().updateString(GaeaConfigInterface.NO_MODULE, "live_start_visible_android", "true");
        StartLiveUtils.startLive(chat, "cid-live", null, callback);
        // The call that only showed the toast counts as the first tap, so this one, made right
        // after, is dropped.
        assertNull(Shadows.shadowOf(chat).getNextStartedActivity()); // a second tap within a second is dropped
        // Two seconds of looper time clears the tap guard before the next start.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartLiveUtils.startLive(chat, "cid-live", new ArrayList<>(Collections.singletonList("cid-shared")), callback);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(AnchorActivity.class.getName(), intent.getComponent().getClassName());
        LiveInfoObject live = (LiveInfoObject) intent.getSerializableExtra("intent_key_live_info_object");
        assertEquals("cid-live", intent.getStringExtra("cid"));
        // The intent marks its source as 0 and "group", and passes on the list of conversations
        // the live is shared to.
        assertEquals(0, intent.getIntExtra("intent_extra_from", -1));
        assertEquals("group", intent.getStringExtra("from"));
        assertEquals(Collections.singletonList("cid-shared"), intent.getStringArrayListExtra("intent_extra_start_live_cids_shared_to"));
        assertFalse(live.inputStreamUrl.isEmpty());
        // By this point the callback has recorded two results, null then true.
        assertEquals(java.util.Arrays.<Object>asList(null, true), results);

        // The anchor screen is built from the exact intent the start produced and must accept it
        // without finishing.
        AnchorActivity anchor = Robolectric.buildActivity(AnchorActivity.class, intent).setup().get();
        assertFalse(anchor.isFinishing());

        // a later start in the conversation resumes the live the server holds
        assertEquals(live.liveUuid, startAgain(chat, callback).liveUuid);
        // The resumed start adds two more callback results, making four.
        assertEquals(4, results.size());

        // once the anchor ends it, the next start gets a new live
        anchor.findViewById(R.id.btn_live_stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(anchor.isFinishing());
        // The anchor finishes only after its stop is confirmed; only then does the next start come
        // back with a different liveUuid.
        assertNotEquals(live.liveUuid, startAgain(chat, callback).liveUuid);
    }

    /**
     * Waits two seconds to clear the tap guard, starts a live in "cid-live" and drains the looper.
     * It then returns the live info from the activity that start opened; the caller gets a
     * NullPointerException if none was opened.
     */
    private static LiveInfoObject startAgain(Activity chat, Callback<Boolean> callback) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartLiveUtils.startLive(chat, "cid-live", null, callback);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent again = Shadows.shadowOf(chat).getNextStartedActivity();
        return (LiveInfoObject) again.getSerializableExtra("intent_key_live_info_object");
    }
}
