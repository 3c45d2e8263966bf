/*
 * Checks that MessageViewHolderFactory picks the holder class that matches a message's display
 * type, and that creating and binding the holder fills its view. There are four cases: a sent text
 * bubble, an interactive card served by the local card server, an attendance card with day marks,
 * and a meeting DING still waiting for a reply. Each test builds a real activity, calls createView
 * and then bind, and reads the result from the row's views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.android.dingtalk.interactivecard.server.LocalInteractiveCardServer;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.dingtalkim.adapters.AttendanceFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.AttendanceLevelAdapter;
import com.alibaba.android.dingtalkim.imtools.attendance.AttendanceLevelType;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardFromViewHolder;
import com.alibaba.android.dingtalkim.adapters.NewDingCardFromViewHolder;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.android.dingtalkim.adapters.UserTextToViewHolder;
import com.alibaba.android.dingtalkim.base.model.MsgDisplayType;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageViewHolderFactoryTest {

    @After
    public void tearDown() {
        // Cards for biz "im" are disposed and all cached cards cleared, so a card from one test
        // cannot show up in another.
        CardController.disposeByBizType("im");
        CardController.clearAllCards();
    }

    @Test
    public void aSentTextIsShownInTheTextBubble() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageImpl message = MessageImpl.text("see you at noon", 1000L);

        AbsChatViewHolder holder = MessageViewHolderFactory.createViewHolder(message, MsgDisplayType.ToText);
        assertTrue(holder instanceof UserTextToViewHolder);
        // createView is given a null parent here; the row must still come back tagged with its
        // holder.
        View row = holder.createView(activity, null);
        holder.bind(activity, message, 0);

        assertEquals(holder, row.getTag());
        assertEquals("see you at noon", holder.contentTextView().getText().toString());
        // bind records the id of the message it showed, which the test compares with
        // message.messageId().
        assertEquals(message.messageId(), holder.boundMessageId);
    }

    @Test
    public void aCardMessageDrawsItsCardFromTheCardServer() {
        // The shared card service is expected to be the local server, so cards can be put into it
        // directly.
        LocalInteractiveCardServer server = (LocalInteractiveCardServer) ServiceLocator.getService(InteractiveCardIService.class);
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 42L;
        card.miniAppId = "approval";
        card.widgetName = "form";
        card.cardData = "{\"title\":\"leave request\"}";
        server.putCard(card);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageImpl message = MessageImpl.text("", 1000L);
        // The card id goes into the message extension as a string; it has to match cardInstanceId
        // 42 of the stored card.
        message.mExtension.put("cardId", "42");

        AbsChatViewHolder holder = MessageViewHolderFactory.createViewHolder(message, MsgDisplayType.FromInteractiveCard);
        assertTrue(holder instanceof InteractiveCardFromViewHolder);
        View row = holder.createView(activity, null);
        holder.bind(activity, message, 0);
        // The card is drawn through posted main-looper work, so the looper is drained before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup container = row.findViewById(R.id.card_view_container);
        String drawn = ((TextView) container.getChildAt(0)).getText().toString();
        // The drawn text starts with miniAppId/widgetName, "approval/form", and includes the title
        // from cardData.
        assertTrue(drawn, drawn.startsWith("approval/form"));
        assertTrue(drawn, drawn.contains("leave request"));
    }

    @Test
    public void aClockInShowsItsDaysAsStarsAndFlashes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageImpl message = MessageImpl.text("", 1000L);
        // The check time, the day count and the flag are all read from this JSON string in the
        // extension.
        message.mExtension.put("attendanceInfo", "{\"checkTime\":\"1700000000000\",\"currentMonthAttendDay\":\"7\",\"isFullTime\":false}");

        AbsChatViewHolder holder = MessageViewHolderFactory.createViewHolder(message, MsgDisplayType.FromAttendanceCard);
        assertTrue(holder instanceof AttendanceFromViewHolder);
        View row = holder.createView(activity, null);
        holder.bind(activity, message, 0);

        assertEquals("7 days attended this month", ((TextView) row.findViewById(R.id.tv_current_month_attend_day)).getText().toString());
        AttendanceLevelAdapter marks = (AttendanceLevelAdapter) ((RecyclerView) row.findViewById(R.id.rv_attend_day_to_icon)).getAdapter();
        // Three marks are expected for 7 days when not full time: the mark at index 1 is a Star
        // and the one at index 2 a Flash.
        assertEquals(3, marks.getItemCount());
        assertEquals(AttendanceLevelType.Star, marks.items.get(1).type);
        assertEquals(AttendanceLevelType.Flash, marks.items.get(2).type);
    }

    @Test
    public void aMeetingDingWaitingForTheReceiversReplyOffersAcceptAndDecline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageImpl message = MessageImpl.text("", 1000L);
        // Only the getters below are overridden. Start is one hour ahead and end two hours ahead,
        // so the meeting has not begun when bound.
        message.mContent = new MessageContent.DingCardContent() {
            public long dingId() { return 88L; }
            public String bizType() { return "2"; }
            public String dingSubBizType() { return "0"; }
            public String msgType() { return "1"; }
            public String content() { return "weekly sync"; }
            public long startTime() { return System.currentTimeMillis() + 3600000L; }
            public long endTime() { return System.currentTimeMillis() + 7200000L; }
            public String location() { return "room 3"; }
            public int type() { return 700; }
        };
        // These two private extension values are the role and invitation status that the test
        // expects to give the Accept and decline buttons.
        message.mPrivateExtension.put("dingRole", "1");
        message.mPrivateExtension.put("dingInvitationStatus", "3");

        AbsChatViewHolder holder = MessageViewHolderFactory.createViewHolder(message, MsgDisplayType.FromDingCard);
        assertTrue(holder instanceof NewDingCardFromViewHolder);
        View row = holder.createView(activity, null);
        holder.bind(activity, message, 0);

        // bizType "2" is shown as "Meeting", and the content text is copied as given.
        assertEquals("Meeting", ((TextView) row.findViewById(R.id.tv_biz_type)).getText().toString());
        assertEquals("weekly sync", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Accept", ((TextView) row.findViewById(R.id.tv_left)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_right).getVisibility());
    }
}
