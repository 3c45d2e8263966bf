/*
 * Covers several IM helpers under Robolectric with a signed-in user. These are the retry callback
 * that marks fetched messages awaiting resend, entrance id parsing relative to the current user,
 * RoleParam conversion, image sizing, IM config switches, and message statistics with map key
 * conversion. Tests that touch shared static state, such as the retry helper's list or config
 * keys, restore it in finally blocks so other tests start clean.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.idl.im.models.RoleModel;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.im.message.PaginationMessageObject;
import com.alibaba.wukong.im.message.SendFailMsgRetryHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImHelpersTest {

    private long me;

    @Before
    public void signIn() {
        // login returns the signed-in user's id, which the entrance id test joins with another id
        // to see which side is picked.
        me = AuthService.getInstance().login("+86-13800000009");
    }

    @Test
    public void aFetchedOfflineMessageWaitingForRetryIsSendingAgain() {
        MessageImpl waiting = MessageImpl.text("again", 100L);
        MessageImpl other = MessageImpl.text("other", 200L);
        // The entry pairs the waiting message's local id with 500, and the assertions expect that
        // value to become the message's creation time.
        SendFailMsgRetryHelper.c entry = new SendFailMsgRetryHelper.c(waiting.localId(), 500L);
        SendFailMsgRetryHelper.a().a.add(entry);
        PaginationMessageObject page = new PaginationMessageObject();
        page.mMessages = Arrays.asList(waiting, other);
        final List<Object> delivered = new ArrayList<>();
        // The finally block clears the static retry list even if the callback throws, so the entry
        // cannot reach other tests.
        try {
            new RetryMessageFetchCallback(new Callback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    delivered.add(result);
                }

                @Override
                public void onException(String code, String reason) {
                }
            }).onSuccess(page);
        } finally {
            SendFailMsgRetryHelper.a().a.clear();
        }
        // Only waiting, matched by local id, is switched to SENDING with time 500 and added to the
        // entry. other keeps OFFLINE, and the wrapped callback receives the page's message list
        // once.
        assertEquals(Message.MessageStatus.SENDING, waiting.status());
        assertEquals(500L, waiting.createdAt());
        assertEquals(Collections.singletonList(waiting), entry.c);
        assertEquals(Message.MessageStatus.OFFLINE, other.status());
        assertEquals(Collections.singletonList(page.mMessages), delivered);
    }

    @Test
    public void entranceIdsNameTheOtherUser() {
        // The id that is not the signed-in user is returned on either side of the colon: 5 before
        // it gives 5, and 7 after it gives 7.
        assertEquals(5L, EntranceUtils.parseEntranceId("5:" + me));
        assertEquals(7L, EntranceUtils.parseEntranceId(me + ":7"));
        // A 0 beside the user's own id parses to 0, which isOtherUser rejects. A string with no
        // colon, such as 42, also yields 0.
        assertFalse(EntranceUtils.isOtherUser(EntranceUtils.parseEntranceId("0:" + me)));
        assertEquals(0L, EntranceUtils.parseEntranceId("42"));
    }

    @Test
    public void roleParamsBecomeRoleModelsWithRoleZero() {
        RoleParam param = new RoleParam();
        param.openId = 3L;
        param.extension = Collections.singletonMap("k", "v");
        // The null element is skipped, so one model comes out with role 0 and the param's openId
        // and extension entries.
        List<RoleModel> models = RoleParam.toRoleModels(Arrays.asList(param, null));
        assertEquals(1, models.size());
        assertEquals(Long.valueOf(3L), models.get(0).openId);
        assertEquals(Integer.valueOf(0), models.get(0).role);
        assertEquals("v", models.get(0).extension.get("k"));
        // Empty input gives null rather than an empty list.
        assertNull(RoleParam.toRoleModels(Collections.<RoleParam>emptyList()));
    }

    @Test
    public void aWideImageFillsTheMaxWidthAndKeepsItsProportion() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setMaxWidth(600);
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(1, 1));
        // With max width 600 and a 400 by 200 image, the width is raised to 600 and the height
        // keeps the 2:1 ratio at 300, replacing the 1 by 1 values.
        ImageSizeUtils.applyAspectRatio(view, 400, 200);
        assertEquals(600, view.getLayoutParams().width);
        assertEquals(300, view.getLayoutParams().height);
    }

    @Test
    public void imSwitchesReadTheImConfigWithTheirDefaults() {
        // With no config value the preload switch reads false.
        assertFalse(ImSwitchUtils.isChatPreloadDataEnabled());
        GaeaConfigInterface.getInstance().updateString("im", "chat_use_preload_data_enable", "true");
        try {
            assertTrue(ImSwitchUtils.isChatPreloadDataEnabled());
            assertFalse(ImSwitchUtils.readSwitch("", true, false));
        } finally {
            // Clearing the key in finally restores the default for other tests.
            GaeaConfigInterface.getInstance().updateString("im", "chat_use_preload_data_enable", null);
        }
    }

    @Test
    public void statisticsOfASingleChatMessageNameThePeerAndKeysConvert() throws Exception {
        ConversationImpl conversation = new ConversationImpl("5:9", 1, "peer");
        // Setting the peer id to 5 is what makes the statistics name 5 as the only receiver of
        // this single-chat message.
        conversation.mPeerId = 5L;
        MessageImpl message = MessageImpl.text("hi", 1L);
        message.mConversation = conversation;
        JSONObject json = MessageStatistics.buildStatisticsJson(message);
        assertEquals(5L, json.getJSONArray("receiverId").getLong(0));
        assertEquals("1", json.getString("isSingleConv"));
        assertEquals("5:9", json.getString("cid"));

        // Long keys become decimal strings, so 7L becomes 7, and convertStringKeysToLong parses
        // them back, so the round trip keeps x.
        Map<String, Object> byString = MapUtils.convertLongKeysToString(Collections.singletonMap(7L, "x"));
        assertEquals("x", byString.get("7"));
        Map<Long, Object> byLong = MapUtils.convertStringKeysToLong(byString);
        assertEquals("x", byLong.get(7L));
    }
}
