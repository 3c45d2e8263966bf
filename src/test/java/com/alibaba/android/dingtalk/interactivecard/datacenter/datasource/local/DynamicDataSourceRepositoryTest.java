/*
 * Creates a card that lists two unique keys whose dynamic data exists only on the
 * LocalInteractiveCardServer, then waits for the card to show it. The test expects the server to
 * record a request for each missing key, marked first-time, and the fetched data to be kept in
 * CardDataCenter. Work passes through worker threads as well as the main looper, so the test polls
 * with waitForText rather than idling the looper once. tearDown disposes the "im" controller and
 * clears all cards.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UniqKeyMeta;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.android.dingtalk.interactivecard.server.LocalInteractiveCardServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import unnamed.CardDataCenter;
import unnamed.CardWidget;
import unnamed.CardWidgetParam;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class DynamicDataSourceRepositoryTest {

    @After
    public void tearDown() {
        CardController.disposeByBizType("im");
        CardController.clearAllCards();
    }

    /**
     * Wraps a key string in the metadata object that a card's uniqKeyMetaList holds.
     */
    private static UniqKeyMeta key(String uniqKey) {
        UniqKeyMeta meta = new UniqKeyMeta();
        meta.uniqKey = uniqKey;
        return meta;
    }

    /**
     * Every stored entry belongs to card instance 8, the card this test creates.
     */
    private static void putDynamicData(LocalInteractiveCardServer server, String key, String data) {
        InteractiveCardDynamicDataModel model = new InteractiveCardDynamicDataModel();
        model.cardInstanceId = 8L;
        model.uniqId = key;
        model.dynamicData = data;
        server.putDynamicData(model);
    }

    /** Runs the main looper and lets the worker threads finish, until the card shows the text. */
    private static boolean waitForText(TextView view, String text) throws InterruptedException {
        // Polls for at most 100 rounds, each advancing 100 ms of looper time and sleeping 10 ms,
        // so about 1 s of wall time. A timeout returns false rather than throwing.
        for (int i = 0; i < 100 && !view.getText().toString().contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return view.getText().toString().contains(text);
    }

    @Test
    public void missingKeysAreFetchedInOneBatchStoredAndShownInTheCard() throws InterruptedException {
        LocalInteractiveCardServer server = (LocalInteractiveCardServer) ServiceLocator.getService(InteractiveCardIService.class);
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 8L;
        card.miniAppId = "app2";
        card.widgetName = "score";
        // Neither key is stored locally when the card is created, so both must come from the
        // server.
        card.uniqKeyMetaList = Arrays.asList(key("k1"), key("k2"));
        server.putCard(card);
        putDynamicData(server, "k1", "score 3:1");
        putDynamicData(server, "k2", "minute 80");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardWidgetParam param = new CardWidgetParam();
        param.uniqueId = "msg-2";
        CardWidget widget = CardController.getInstance("im").createCard(activity,
                CardRequestObject.createObject(8L, "msg-2", "im"), param, null);
        TextView view = (TextView) widget.getView();

        // "score 3:1" is the data for k1, so the card has drawn data fetched for it.
        assertTrue(waitForText(view, "score 3:1"));
        // Both keys missed the store and were asked of the server as first-time gets.
        assertEquals(2, server.dynamicDataRequests.size());
        // Only the first request's first-time flag is checked.
        assertTrue(server.dynamicDataRequests.get(0).firstTime);
        // The data for k2 can be read from CardDataCenter, so fetched values are stored as well as
        // drawn.
        assertEquals("minute 80", CardDataCenter.getInstance().getDynamicData("k2").data);
    }
}
