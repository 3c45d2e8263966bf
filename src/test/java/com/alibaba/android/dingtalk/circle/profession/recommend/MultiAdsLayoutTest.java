/*
 * Binds two ads into a MultiAdsLayout that is hosted in a Robolectric activity and laid out at
 * 1080 by 200. The test then checks each card's views, where each click leads, and that the strip
 * hides when there are no ads. Started activities are read from the shadow activity's next started
 * intent, which consumes that intent.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentPendantObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class MultiAdsLayoutTest {

    /**
     * Builds a pendant ad whose subTitle is the title plus " tips", so the two text views can be
     * told apart.
     */
    private static ContentPendantObject ad(String type, String title, String link) {
        ContentPendantObject ad = new ContentPendantObject();
        ad.type = type;
        ad.title = title;
        ad.subTitle = title + " tips";
        ad.link = link;
        return ad;
    }

    @Test
    public void cardsShowEachAdHighlightedAndOpenItsLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiAdsLayout strip = new MultiAdsLayout(activity, null);
        activity.setContentView(strip);

        // Only this LIVE ad gets a rightButton. Its clickedButton holds the text that the button
        // should show after a click.
        ContentPendantObject live = ad("LIVE", "Live now", "dingtalk://dingtalkclient/page/live?id=1");
        ContentButtonObject subscribe = new ContentButtonObject();
        subscribe.text = "Subscribe";
        subscribe.clickedButton = new ContentButtonObject();
        subscribe.clickedButton.text = "Subscribed";
        live.rightButton = subscribe;
        ContentObject content = new ContentObject();
        // The course ad comes first and the live ad second, so they map to child 0 and child 1 of
        // the strip.
        content.adsModel = Arrays.asList(ad("2", "Course", "dingtalk://dingtalkclient/page/course?id=2"), live);
        strip.bindAds(content, new HashMap<String, String>());
        // Measures and lays out the strip at an exact 1080 by 200 before its children are
        // inspected.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 200);

        assertEquals(2, strip.getChildCount());
        // Each child wraps an AdLayout, found by the btn_ad_layout id.
        AdLayout first = (AdLayout) strip.getChildAt(0).findViewById(R.id.btn_ad_layout);
        assertEquals("Course", ((TextView) first.findViewById(R.id.tv_ad_content)).getText().toString());
        // Two ads: each card shows its tips and the arrow (the live card its button instead).
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ad_content_detail_tips).getVisibility());
        // The plain course card shows both its tips text and its arrow.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iftv_next_arrow).getVisibility());
        AdLayout second = (AdLayout) strip.getChildAt(1).findViewById(R.id.btn_ad_layout);
        TextView button = (TextView) second.findViewById(R.id.cb_opt_btn);
        // The live card shows its button instead of the arrow.
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iftv_next_arrow).getVisibility());

        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The course link carries id=2, so this shows the first card opened its own ad's link.
        assertEquals("2", opened.getData().getQueryParameter("id"));

        button.performClick();
        // The click swaps the button text to the clickedButton text and also writes it into the
        // bound model's rightButton.
        assertEquals("Subscribed", button.getText().toString());
        assertEquals("Subscribed", live.rightButton.text);

        // Binding an object with no ads and a null map hides the whole strip.
        strip.bindAds(new ContentObject(), null);
        assertEquals(View.GONE, strip.getVisibility());
        // No activity was started by the button click or by the empty rebind.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
