/*
 * Binds a bottom button and an empty photo list into PhotoAdsPreviewLayout. It checks that the
 * button text is shown and that the photo view is gone when there are no photos. A click opens the
 * jump URL only while actionType is "jump".
 */
package com.alibaba.android.dingtalk.circle.profession.recommend.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoAdsContentDetailObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoAdsPreviewLayoutTest {

    @Test
    public void theJumpButtonOpensItsUrlAndOtherActionsDoNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoAdsPreviewLayout page = new PhotoAdsPreviewLayout(activity, null);
        activity.setContentView(page);

        ContentButtonObject button = new ContentButtonObject();
        button.text = "Learn more";
        button.actionType = "jump";
        button.jumpUrl = "dingtalk://dingtalkclient/page/course?id=3";
        // contentDetail holds the same button object that is bound, so later changes to it are
        // seen when the button is clicked.
        page.contentDetail = new PhotoAdsContentDetailObject();
        page.contentDetail.bottomBtn = button;
        page.bindButton(button);
        page.bindPhotos(Collections.emptyList());

        TextView buttonView = (TextView) page.findViewById(R.id.tv_button);
        assertEquals("Learn more", buttonView.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.piv_photo).getVisibility());

        buttonView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The jump URL carries id=3, so this shows the click opened that URL.
        assertEquals("3", opened.getData().getQueryParameter("id"));

        // actionType changes on the already bound object and is read at click time. The value
        // "share" starts nothing.
        button.actionType = "share";
        buttonView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
