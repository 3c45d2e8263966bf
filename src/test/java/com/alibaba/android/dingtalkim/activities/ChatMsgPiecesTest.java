/*
 * Opens a single chat, then builds pieces of the chat screen by class name through piece() and
 * drives them directly. Each test checks what a piece leaves on the activity: toasts after the
 * add-members steps, the children of a slot after the extension callback, the live state and popup
 * menu after toolbar calls, and the slash guide helper and soft keyboard after the guide runnable.
 * The helpers share no state; each test opens its own chat with its own cid.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.chat.toolbar.presenter.ToolbarView;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.dingtalk.slashcommand.SlashCommandGuideHelper;
import com.dingtalk.slashcommand.SlashCommandHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;

/**
 * Pieces of the chat screen that nothing in the first commit creates (the add-members receiver and callback, the
 * extension and toolbar injectors are file-private), run on an open chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgPiecesTest {

    /**
     * The conversation is put into the service before openChat; the main looper is idled so work
     * posted during setup runs before the test touches the screen.
     */
    private static ChatMsgActivity open(String cid) {
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(new ConversationImpl(cid, 1, "Mia"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IMInterface.getInstance().openChat(host, cid, null, false));
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    /**
     * The class is looked up in ChatMsgActivity's package, and its first declared constructor is
     * made accessible and called with args in order. Reflection fixes no order for declared
     * constructors, so this suits classes with a single one; T comes from the assignment target,
     * so a wrong class fails with a ClassCastException there.
     */
    @SuppressWarnings("unchecked")
    private static <T> T piece(String name, Object... args) throws Exception {
        Constructor<?> constructor = Class.forName(ChatMsgActivity.class.getPackage().getName() + "." + name).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return (T) constructor.newInstance(args);
    }

    @Test
    public void theAddMembersFlowFetchesThePickedUsersAndAnnouncesTheAccepted() throws Exception {
        ChatMsgActivity chat = open("1:5");
        android.content.BroadcastReceiver picked = piece("ChatMsgActivity110", chat);
        // An activity_identify other than the add-members one is ignored, so no toast is shown.
        picked.onReceive(chat, new Intent().putExtra("activity_identify", "other"));
        assertNull(ShadowToast.getTextOfLatestToast());
        picked.onReceive(chat, new Intent().putExtra("activity_identify", "im_identifiy_chat_add_members")
                .putExtra("choose_user_ids", new long[]{7L, 8L}));
        // Idling lets the lookup of users 7 and 8 finish and post its failure toast.
        shadowOf(Looper.getMainLooper()).idle();
        // The app's contact module keeps no profiles to look up: the failure is shown.
        assertEquals("no contact module", ShadowToast.getTextOfLatestToast());

        // The toast counts the list it is given: three names give "3 members added".
        chat.onOrgMembersLoaded(Arrays.asList("Ann", "Ben", "Cy"));
        assertEquals("3 members added", ShadowToast.getTextOfLatestToast());
        Callback<Object> accepted = piece("ChatMsgActivity111", chat);
        accepted.onSuccess(Arrays.asList("Ann", "Ben"));
        assertEquals("2 members added", ShadowToast.getTextOfLatestToast());
        // On failure the toast shows the message text, "group is full", not the code "500".
        accepted.onException("500", "group is full");
        assertEquals("group is full", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExtensionViewTheLiveStateAndTheToolbarMenu() throws Exception {
        ChatMsgActivity chat = open("2:5");
        FrameLayout slot = new FrameLayout(chat);
        slot.addView(new View(chat));
        final int[] attached = {0};
        // The counter records each attach, so the test can see exactly one attach per view that
        // arrives.
        chat.setExtensionPresenter(() -> attached[0]++);
        ApiCallback extension = piece("ChatMsgActivity120", chat, slot);
        View root = new View(chat);
        // On success the slot's placeholder is replaced by root, leaving root as its only child;
        // the change is posted, hence the idle.
        extension.onSuccess(root);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slot.getChildCount());
        assertSame(root, slot.getChildAt(0));
        assertEquals(1, attached[0]);
        // On failure the slot is emptied.
        extension.onException("404", "gone");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, slot.getChildCount());

        ToolbarView.IToolbarInjector toolbar = piece("ChatMsgActivity133", chat);
        // False while no live view is set; afterwards it follows the live view's answer.
        assertFalse(toolbar.isLiveFullScreen());
        chat.setLiveView(() -> true);
        assertTrue(toolbar.isLiveFullScreen());

        // Two separate listeners toggle the same popup, first showing and then dismissing it, so
        // the menu's state is kept on the activity rather than in the listener.
        new ToolbarClickListener(chat).onClick(null);
        PopupWindow menu = shadowOf(chat.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        new ToolbarClickListener(chat).onClick(null);
        assertFalse(menu.isShowing());
    }

    @Test
    public void theSlashCommandGuideShowsOnceWhenIdleAndOpensTheInput() {
        ChatMsgActivity chat = open("3:5");
        assertSame(chat.getConversation(), new ChatMsgSlashCallback(chat).getConversation());
        // Without a slash command host the runnable creates no guide helper.
        new ChatMsgSlashGuideRunnable(chat).run();
        assertNull(chat.getSlashGuideHelper());

        chat.setSlashCommandHost(new SlashCommandHelper());
        chat.hideKeyboard(false, "test");
        InputMethodManager keyboard = (InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE);
        new ChatMsgSlashGuideRunnable(chat).run();
        SlashCommandGuideHelper helper = chat.getSlashGuideHelper();
        // A second run keeps the helper from the first, so the guide is set up once.
        new ChatMsgSlashGuideRunnable(chat).run();
        assertSame(helper, chat.getSlashGuideHelper());
        assertTrue(helper.idleHandler != null);
        // The empty task gives the looper work to finish, so the helper's idle handler runs when
        // the queue goes idle; it opens the soft keyboard, after which canShow is false.
        chat.getMainHandler().post(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(helper.canShow(chat.getInputBar()));
    }
}
