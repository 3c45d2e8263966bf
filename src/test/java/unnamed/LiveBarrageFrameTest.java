/*
 * Builds a LiveBarrageFrame inside a real activity and uses its public calls: adding comments in
 * bulk and at a position, counting and removing them by id, copying one to the clipboard by long
 * press, and sending typed text. A test plugin implements both the barrage plugin and the sender
 * interfaces, so sent messages can be read back from it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveBarrageFrameTest {

    /**
     * Keeps every batch passed to sendMessages in "sent". Every other plugin method does nothing,
     * and getLinkCids returns null.
     */
    static final class SendingPlugin implements IBarragePlugin, BarrageMessageSender {
        final List<BarrageMessage> sent = new ArrayList<>();

        @Override
        public void sendMessages(List<BarrageMessage> messages, boolean silent) {
            sent.addAll(messages);
        }

        @Override
        public void getCommentList(IBarrageView view, boolean loadMore) {
        }

        @Override
        public void setWaitForStartSysMsg(boolean wait) {
        }

        @Override
        public void setLinkCids(List<String> linkCids) {
        }

        @Override
        public List<String> getLinkCids() {
            return null;
        }

        @Override
        public void removeBarrageView(IBarrageView view) {
        }
    }

    @Test
    public void commentsAreListedFoundByIdCopiedAndSentThroughThePlugin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // A ViewStub can only inflate while it has a parent, so the stub is added to the content
        // root before inflateView.
        ViewStub stub = new ViewStub(activity);
        root.addView(stub);
        SendingPlugin plugin = new SendingPlugin();
        LiveBarrageFrame frame = new LiveBarrageFrame(activity, plugin);
        frame.inflateView(stub);

        frame.addBarrage(Arrays.<IBarrageData>asList(new BarrageTextData(1, "hello"), new BarrageTextData(2, "hi")), false);
        // Position -2 with true must place "pinned" at adapter position 0: the long press below on
        // position 0 copies "pinned".
        frame.addBarrageOnPosition(new BarrageTextData(3, "pinned"), -2, true);
        assertEquals(3, frame.getItemCount());
        // removeItem looks up by data id, not by position. Id 2 returns the removed "hi" item, and
        // an unknown id such as 42 returns null.
        assertEquals("hi", String.valueOf(frame.removeItem(2)));
        assertNull(frame.removeItem(42));

        RecyclerView list = frame.view.findViewById(R.id.recyclerview);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 400, 600);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pinned", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The empty string must not reach the plugin; only "great talk" is sent, as one message
        // whose liveContent holds the text.
        frame.addLiveText("");
        frame.addLiveText("great talk");
        assertEquals(1, plugin.sent.size());
        assertEquals("great talk", plugin.sent.get(0).liveContent);
    }
}
