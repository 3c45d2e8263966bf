/*
 * Robolectric tests that open the home screen's circle tab over canned ContentService feeds and
 * check the VideoSlipFragment it shows. Each test stores a feed for the circle_circle category.
 * openCircleTab then launches the home activity, clicks the tab whose config key matches and idles
 * the main looper before returning the fragment in home_content. The refresh test sends the local
 * refresh broadcast for another app id and for its own, then steps the looper frame by frame until
 * the pull finishes. tearDown clears the stored contents.
 */
package com.alibaba.android.dingtalk.circle.export;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentTemplateObject;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSlipFragmentTest {

    @After
    public void tearDown() {
        // Clears the stored feeds so the next test sees only its own.
        ContentService.getInstance().clear();
    }

    /**
     * Builds a minimal video post: its postId, a token derived from it, content type 10001 and a
     * video media id that embeds the id.
     */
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

        VideoSlipFragment page = openCircleTab();
        // The fragment's appId is expected to be the category id the feed was stored under.
        assertEquals("circle_circle", page.appId);
        assertEquals(2, page.videoRecommendView.getAdapter().getItemCount());
        assertEquals(1L, page.getContentObjects().get(0).postId);
    }

    @Test
    public void theRefreshBroadcastForItsAppIdPullsTheNewFeed() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "circle_circle";
        List<ContentObject> feed = new ArrayList<>();
        feed.add(videoPost(1));
        ContentService.getInstance().putContents(category, feed);
        VideoSlipFragment page = openCircleTab();
        assertEquals(1, page.videoRecommendView.getAdapter().getItemCount());

        // The same list is changed and stored again, so the service now holds post 3 ahead of post
        // 1.
        feed.add(0, videoPost(3));
        ContentService.getInstance().putContents(category, feed);
        Intent other = new Intent("action_circle_trade_refresh_feeds").putExtra("key_circle_trade_reddot_appid", "trade_kankan");
        LocalBroadcastManager.getInstance(page.getActivity()).sendBroadcast(other);
        shadowOf(Looper.getMainLooper()).idle();
        // A refresh for another app id is ignored, and the adapter still shows one item.
        assertEquals(1, page.videoRecommendView.getAdapter().getItemCount());

        Intent own = new Intent("action_circle_trade_refresh_feeds").putExtra("key_circle_trade_reddot_appid", "circle_circle");
        LocalBroadcastManager.getInstance(page.getActivity()).sendBroadcast(own);
        // The pull frame's header animates frame by frame, so the clock moves on with each step.
        for (int i = 0; i < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The loop stops after at most 500 steps of 16, which is 8000 of simulated time, even if
        // the looper never idles. By then the pull must have put two items in place with post 3
        // first.
        assertEquals(2, page.videoRecommendView.getAdapter().getItemCount());
        assertEquals(3L, page.getContentObjects().get(0).postId);
    }

    @Test
    public void theFirstPostsTopRightPictureShowsOverTheFeed() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "circle_circle";
        List<ContentObject> feed = new ArrayList<>();
        feed.add(videoPost(1));
        // Only the first post carries a top-right picture in its video slip template.
        feed.get(0).contentTemplate = new ContentTemplateObject();
        feed.get(0).contentTemplate.videoSlip = new ContentTemplateObject.VideoSlip();
        feed.get(0).contentTemplate.videoSlip.rightTopPic = "https://img.example/1.png";
        ContentService.getInstance().putContents(category, feed);

        VideoSlipFragment page = openCircleTab();
        View pagerWidgets = page.getView().findViewById(R.id.ll_pager_widgets_container);
        // The picture turns on the pager widgets container and its recommend icon.
        assertEquals(View.VISIBLE, pagerWidgets.getVisibility());
        assertEquals(View.VISIBLE, pagerWidgets.findViewById(R.id.piv_recommend_icon).getVisibility());
    }

    private static VideoSlipFragment openCircleTab() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenceForAppStart", 0).edit().putLong("pref_user_id", 1L).commit();
        LaunchHomeActivity activity = Robolectric.setupActivity(LaunchHomeActivity.class);
        ViewGroup moreBar = (ViewGroup) activity.findViewById(R.id.home_more_bar);
        for (int i = 0; i < moreBar.getChildCount(); i++) {
            View tab = moreBar.getChildAt(i);
            // Tabs are identified by the RawConfig key in each bar child's tag.
            if ("home_tabApp_circle_circle".equals(((RawConfig) tab.getTag()).getKey())) {
                tab.performClick();
            }
        }
        // Runs the tab switch and everything it queued before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (VideoSlipFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
    }
}
