package com.alibaba.android.dingtalk.circle.export;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.VideoContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.service.ContentService;
import com.alibaba.android.rimet.biz.LaunchHomeActivity;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSlipFragmentTest {

    @After
    public void tearDown() {
        ContentService.getInstance().clear();
    }

    private static ContentObject videoPost(long postId) {
        ContentObject post = new ContentObject();
        post.postId = postId;
        post.token = "t" + postId;
        post.contentDetail = new ContentDetailObject();
        post.contentDetail.contentType = 10001;
        post.contentDetail.videoContent = new VideoContentObject();
        post.contentDetail.videoContent.videoMediaId = "https://video.example/" + postId + ".mp4";
        return post;
    }

    @Test
    public void theHomeCircleTabShowsTheSlipFeedOfItsCategory() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "circle_circle";
        List<ContentObject> feed = new ArrayList<>();
        feed.add(videoPost(1));
        feed.add(videoPost(2));
        ContentService.getInstance().putContents(category, feed);

        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        ViewGroup moreBar = (ViewGroup) activity.findViewById(R.id.home_more_bar);
        for (int i = 0; i < moreBar.getChildCount(); i++) {
            View tab = moreBar.getChildAt(i);
            if ("home_tabApp_circle_circle".equals(((RawConfig) tab.getTag()).getKey())) {
                tab.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        VideoSlipFragment page = (VideoSlipFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
        assertEquals("circle_circle", page.appId);
        assertEquals(2, page.videoRecommendView.getAdapter().getItemCount());
        assertEquals(1L, page.getContentObjects().get(0).postId);
    }
}
