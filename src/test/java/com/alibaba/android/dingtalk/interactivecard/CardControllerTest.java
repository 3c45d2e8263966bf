/*
 * Puts a card on the LocalInteractiveCardServer held by ServiceLocator and creates it through
 * CardController for the "im" business type. The widget view is empty until the main looper runs,
 * and then it shows the card's app, widget and data. Local data pushed through the controller's
 * dataSource is then expected to redraw the same view. tearDown disposes the "im" controller and
 * clears all cards, since that state is static and would reach later tests.
 */
package com.alibaba.android.dingtalk.interactivecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.android.dingtalk.interactivecard.server.LocalInteractiveCardServer;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CardWidget;
import unnamed.CardWidgetParam;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class CardControllerTest {

    @After
    public void tearDown() {
        CardController.disposeByBizType("im");
        CardController.clearAllCards();
    }

    @Test
    public void createdCardIsFetchedFromTheCardServerAndRedrawnWithItsLocalData() {
        // The cast expects ServiceLocator to return the local server, so putCard seeds the card
        // that createCard later loads.
        LocalInteractiveCardServer server = (LocalInteractiveCardServer) ServiceLocator.getService(InteractiveCardIService.class);
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 7L;
        card.miniAppId = "app1";
        card.widgetName = "vote";
        card.cardData = "{\"title\":\"lunch\"}";
        server.putCard(card);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardWidgetParam param = new CardWidgetParam();
        param.uniqueId = "msg-1";
        // The request ties card instance 7 to message "msg-1" under "im".
        CardWidget widget = CardController.getInstance("im").createCard(activity,
                CardRequestObject.createObject(7L, "msg-1", "im"), param, null);
        assertNotNull(widget);
        TextView view = (TextView) widget.getView();
        // Before the looper runs, the widget already exists but shows no text.
        assertEquals("", view.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CardController.isReady());
        // After the load, the text starts with miniAppId/widgetName and includes the cardData
        // title.
        assertTrue(view.getText().toString().startsWith("app1/vote"));
        assertTrue(view.getText().toString().contains("lunch"));

        JSONObject local = new JSONObject();
        local.put("voted", true);
        // Local data is keyed by card instance id 7 and should reach the view after the next
        // looper run.
        CardController.getInstance("im").dataSource.updateCardData(7L, local);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getText().toString().contains("voted"));
    }
}
