/*
 * Drives RecordBarrageFrame, which builds a replay comment list for one live. It draws on
 * group-conversation messages sent during the live and on comments posted through CommentApi.
 * Comments later pushed through PowerMessageSyncHandler are appended, and a settings push is
 * reported. Each test launches the IM engine and sets the "live_new_barrage_android" config flag
 * before building a frame, then resets the flag at the end. The frame's cid, liveUuid, beforeTime
 * and liveStartTime fields are set before init(list), and the main looper is drained so that
 * asynchronous loads land before rows are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.avbase.idl.model.InteractCommentModel;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.sync.SyncAck;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordBarrageFrameTest {

    /**
     * When a liveState is given, the message is tagged with it and with the fixed uuid "live-7".
     * Here "1" marks the "live started" message and "3" the "live ended" one.
     */
    static MessageImpl message(String text, long createdAt, String liveState) {
        MessageImpl message = MessageImpl.text(text, createdAt);
        if (liveState != null) {
            message.mExtension.put("liveState", liveState);
            message.mExtension.put("liveUuid", "live-7");
        }
        return message;
    }

    /**
     * The comment id doubles as its time in milliseconds, so ordering by time follows the ids.
     */
    static InteractCommentModel comment(long id, String nick, String content) {
        InteractCommentModel comment = new InteractCommentModel();
        comment.commentId = id;
        comment.nick = nick;
        comment.content = content;
        comment.commentTimeMillis = id;
        return comment;
    }

    /**
     * Each adapter item is rendered with String.valueOf, so the expected rows depend on the item
     * types' toString output.
     */
    static List<String> rows(RecordBarrageFrame frame) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < frame.controller.adapter.getItemCount(); i++) {
            rows.add(String.valueOf(frame.controller.adapter.getItemData(i)));
        }
        return rows;
    }

    @Test
    public void historyCommentsPinnedAndPushedCommentsShowUntilSettingsTurnCommentsOff() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMEngine.launch(activity);
        GaeaConfigInterface.getInstance().updateString(null, "live_new_barrage_android", "true");
        ConversationImpl group = new ConversationImpl("cid-7", 2, "Team");
        // The live runs from 1000 to 2000. Per the assertion below, the start message is not
        // shown, "hello all" at 1100 and the end message are, and "after the live" at 3000 is left
        // out.
        group.addMessage(message("live started", 1000, "1"));
        group.addMessage(message("hello all", 1100, null));
        group.addMessage(message("live ended", 2000, "3"));
        group.addMessage(message("after the live", 3000, null));
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(group);
        CommentApi.postComment("live-7", comment(1500, "Ann", "nice"), false);
        // Passing true pins Bob's comment. It then appears twice: as the first row with a "Pinned"
        // prefix and again as an ordinary row.
        CommentApi.postComment("live-7", comment(1600, "Bob", "read this first"), true);

        final List<LiveInteractionSettingObject> reported = new ArrayList<>();
        RecordBarrageFrame frame = new RecordBarrageFrame(activity, null, new DDCallback<LiveInteractionSettingObject>() {
            @Override
            public void onSuccess(LiveInteractionSettingObject result) {
                reported.add(result);
            }

            @Override
            public void onFail(ErrorInfo error) {
            }
        });
        frame.cid = "cid-7";
        frame.liveUuid = "live-7";
        frame.beforeTime = 1000;
        frame.liveStartTime = 1000;
        RecyclerView list = new RecyclerView(activity);
        frame.init(list);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = rows(frame);
        assertEquals("Pinned Bob: read this first", shown.get(0));
        // Only the first row's position is asserted; the rest are sorted so that only their
        // content is compared.
        Collections.sort(shown);
        assertEquals(Arrays.asList("Ann: nice", "Bob: read this first", "Pinned Bob: read this first",
                "hello all", "live ended"), shown);

        // Type 20022 carries a comment. The one for "live-7" is appended as the sixth row (index
        // 5); the one for "other-live" is ignored, so the size stays at 6.
        new PowerMessageSyncHandler(null).onReceived(Arrays.asList(PowerMessageSyncHandlerTest.model(
                new Object[]{20022, "live-7", "p1", 2500L, "{\"nick\":\"Cy\",\"content\":\"wow\",\"commentTime\":2500,\"fromUserId\":42}"},
                new Object[]{20022, "other-live", "p2", 2600L, "{\"nick\":\"Di\",\"content\":\"elsewhere\"}"})), new SyncAck());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cy: wow", rows(frame).get(5));
        assertEquals(6, rows(frame).size());

        // Type 20021 carries a settings change. With disableComment true, the callback gets one
        // setting object and the list view is hidden.
        new PowerMessageSyncHandler(null).onReceived(Arrays.asList(PowerMessageSyncHandlerTest.model(
                new Object[]{20021, "live-7", "p3", 2700L, "{\"disableComment\":true}"})), new SyncAck());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
        assertEquals(View.GONE, list.getVisibility());
        // The frame is destroyed and the flag reset so neither carries into the next test.
        frame.destroy();
        GaeaConfigInterface.getInstance().updateString(null, "live_new_barrage_android", null);
    }

    @Test
    public void historyOfALiveWithoutAnEndMessageShowsTheMessagesSentDuringIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMEngine.launch(activity);
        GaeaConfigInterface.getInstance().updateString(null, "live_new_barrage_android", "true");
        ConversationImpl group = new ConversationImpl("cid-8", 2, "Team");
        MessageImpl start = MessageImpl.text("live started", 1000);
        start.mExtension.put("liveState", "1");
        start.mExtension.put("liveUuid", "live-8");
        group.addMessage(start);
        group.addMessage(message("hello all", 1100, null));
        // No message carries liveState "3", so both messages after the start at 1000 count as sent
        // during the live.
        group.addMessage(message("still live", 1200, null));
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(group);

        RecordBarrageFrame frame = new RecordBarrageFrame(activity, null, null);
        frame.cid = "cid-8";
        frame.liveUuid = "live-8";
        frame.beforeTime = 1000;
        frame.liveStartTime = 1000;
        frame.init(new RecyclerView(activity));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = rows(frame);
        Collections.sort(shown);
        // The start message itself is not listed, only the two messages sent after it.
        assertEquals(Arrays.asList("hello all", "still live"), shown);
        frame.destroy();
        GaeaConfigInterface.getInstance().updateString(null, "live_new_barrage_android", null);
    }
}
