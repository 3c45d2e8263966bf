/*
 * Covers two parts of the card pipeline. CubeCardLoader renders a card in the background and hands
 * the holder to a RenderCallback. CardActionDispatcher parses each card event's JSON and routes it
 * by its action field to one of four handlers. The first test drains the main looper while
 * polling, so a result posted there gets delivered. The second test feeds valid, unknown,
 * incomplete, malformed and null events, and expects only the recognised ones to arrive.
 */
package com.alipay.android.phone.businesscommon.advertisement.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.base.callback.RenderCallback;
import com.alipay.mobile.antcardsdk.api.model.CSEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CubeCardLoaderTest {

    @Test
    public void aCubeCardIsRenderedInTheBackgroundAndHandedBackMeasured() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<CardViewHolder> delivered = new ArrayList<>();
        RenderCallback<CardViewHolder> callback = delivered::add;
        CubeCardLoader.getInstance().loadCardView(context, "app1", "{\"title\":\"Sale\"}", "tpl1", "cloud1", "1",
                callback, null);
        // Up to 300 rounds of 10 ms, about three seconds, stopping at the first delivery.
        for (int i = 0; i < 300 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CardViewHolder holder = delivered.get(0);
        assertTrue(holder.isValid());
        // The view's text equals the card data, confirming that the data reached the renderer.
        assertEquals("{\"title\":\"Sale\"}", ((TextView) holder.getView()).getText().toString());

        // With an empty template id no render happens: the callback gets null at once, since index
        // 1 is read without waiting.
        CubeCardLoader.getInstance().loadCardView(context, "app1", "{}", "", "cloud1", "1", callback, null);
        assertNull(delivered.get(1));
    }

    @Test
    public void cardEventsReachTheActionsTheyName() {
        final List<String> seen = new ArrayList<>();
        CardActionDispatcher dispatcher = new CardActionDispatcher() {
            @Override public void onClose(CloseAction closeAction) { seen.add("close " + closeAction.isReport()); }
            @Override public void onReport(ReportAction reportAction) { seen.add("report " + reportAction.getBehavior()); }
            @Override public void onResize(ResizeAction resizeAction) { seen.add("resize"); }
            @Override public void onJump(JumpAction jumpAction) { seen.add("jump " + jumpAction.getActionUrl() + " " + jumpAction.isReport()); }
        };
        // The expected list shows several rules. A close without a report field reports false,
        // reportAction goes to onReport, and share, a missing action, broken JSON and null data
        // reach no handler.
        for (String data : new String[]{"{\"action\":\"jump\",\"actionUrl\":\"https://a.example/x\",\"report\":true}",
                "{\"action\":\"close\"}", "{\"action\":\"reportAction\",\"behavior\":\"click\"}",
                "{\"action\":\"resize\",\"width\":300}", "{\"action\":\"share\"}", "{\"width\":1}", "{", null}) {
            dispatcher.onEvent(new CSEvent(data));
        }
        // A null event itself must be ignored as well, rather than throw.
        dispatcher.onEvent(null);
        assertEquals(Arrays.asList("jump https://a.example/x true", "close false", "report click", "resize"), seen);
    }
}
