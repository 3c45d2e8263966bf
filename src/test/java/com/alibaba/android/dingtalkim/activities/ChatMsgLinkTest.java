/*
 * Turns on the mixed text link card config flag, puts a single chat "2:6" holding one text message
 * with a link from another user into the conversation service, and opens it the way the module
 * does: openChat starts an Intent from a host activity, and that Intent builds the chat activity.
 * The first row is then built from the adapter, its one RimetUrlSpan is clicked, and the test
 * checks that a "chat_link_view" record was counted and that an activity was started with the link
 * as its data.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalkim.adapters.AbsChatViewHolder;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RimetUrlSpan;
import unnamed.SpmTracker;

@RunWith(RobolectricTestRunner.class)
public class ChatMsgLinkTest {

    /**
     * Clears the flag after every test, pass or fail, so a value set here does not stay in the
     * config behind GaeaConfigInterface.getInstance().
     */
    @After
    public void switchOff() {
        GaeaConfigInterface.getInstance().updateString(null, GaeaConfigKey.IM_MIX_TEXT_LINK_CARD, null);
    }

    @Test
    public void aTapOnALinkInATextBubbleIsCountedAndTheLinkOpens() {
        GaeaConfigInterface.getInstance().updateString(null, GaeaConfigKey.IM_MIX_TEXT_LINK_CARD, "true");
        MessageImpl message = MessageImpl.text("agenda at https://docs.example/agenda today", 2L);
        // Any uid other than IMEngine.getUid() makes this a message from someone else, not from
        // the current user.
        message.mSenderId = IMEngine.getUid() + 1;
        ConversationImpl conversation = new ConversationImpl("2:6", 1, "Bea");
        conversation.addMessage(message);
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(conversation);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IMInterface.getInstance().openChat(host, "2:6", null, false);
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh row for position 0, with no view to reuse; its holder is kept in the row's tag.
        TextView content = ((AbsChatViewHolder) chat.getMessageAdapter().getView(0, null, chat.getMessageListView().listView).getTag()).contentTextView();
        RimetUrlSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), RimetUrlSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);

        // ORs over all records, so their order and any other records do not matter.
        boolean counted = false;
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            counted |= "chat_link_view".equals(record.point);
        }
        assertTrue(counted);
        // The listener only counts; the link still opens.
        assertEquals("https://docs.example/agenda", shadowOf(chat).getNextStartedActivity().getDataString());
    }
}
