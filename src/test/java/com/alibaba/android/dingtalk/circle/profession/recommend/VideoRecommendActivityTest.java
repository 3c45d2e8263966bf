/*
 * Exercises the full-screen video feed activity and its live view against the shared
 * ContentService singleton. Each test seeds a category of posts, and tearDown clears it.
 * Activities start either from postId and token extras or from a view intent with a link, and the
 * main looper is idled so queued loads land before the asserts. The tests cover which posts the
 * pager holds and paging, the page-shown local broadcast, a refused like, which links are opened
 * on start and on back, and a live-info answer that arrives after its page has changed.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentOperationObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.VideoColumnContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.VideoContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.service.ContentService;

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
public class VideoRecommendActivityTest {

    @After
    public void tearDown() {
        ContentService.getInstance().clear();
    }

    /**
     * Builds a video post whose token is "t" plus the id, matching the token extras the tests
     * pass. It also gets text and a 720 by 1280 video for the holder to bind.
     */
    private static ContentObject videoPost(long postId) {
        ContentObject post = new ContentObject();
        post.postId = postId;
        post.token = "t" + postId;
        post.contentDetail = new ContentDetailObject();
        post.contentDetail.contentType = 10001;
        post.contentDetail.text = "post " + postId;
        post.contentDetail.videoContent = new VideoContentObject();
        post.contentDetail.videoContent.videoMediaId = "https://video.example/" + postId + ".mp4";
        post.contentDetail.videoContent.width = 720;
        post.contentDetail.videoContent.height = 1280;
        return post;
    }

    @Test
    public void aPostOpensWithItsFeedAfterItAndPagesOn() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "video";
        List<ContentObject> feed = new ArrayList<>();
        for (long id = 1; id <= 4; id++) {
            feed.add(videoPost(id));
        }
        // Post 3 may not be forwarded, though likes and comments stay open.
        feed.get(2).contentOperation = new ContentOperationObject();
        // Only post 3 carries an operation object, and it disables forwarding.
        feed.get(2).contentOperation.disableForward = true;
        ContentService.getInstance().putContents(category, feed);

        // The activity opens post 2 of the posts 1 to 4.
        Intent intent = new Intent().putExtra("postId", 2L).putExtra("token", "t2");
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        VideoRecommendView pager = activity.findViewById(R.id.video_post_list_rv);
        List<ContentObject> items = pager.adapter.items;
        // The list starts at the opened post and keeps only later posts, so it holds 2, 3 and 4
        // and drops post 1.
        assertEquals(3, items.size());
        assertEquals(2L, items.get(0).postId);
        assertEquals(3L, items.get(1).postId);
        assertEquals(4L, items.get(2).postId);
        assertEquals(0, pager.getCurrentItem());
        // The pager starts at position 0, and its holder is already playing without any extra
        // call.
        assertTrue(pager.currentHolder.isPlaying());

        // Moving to the next page puts post 3 at position 1.
        pager.adapter.slideToNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3L, pager.currentHolder.getContent().postId);
        // Post 3 has forwarding disabled, so its share icon is dimmed to 0.4 while its comment
        // icon stays at 1. A delta of 0 requires the exact values.
        assertEquals(0.4f, pager.currentHolder.itemView.findViewById(R.id.itv_profession_share).getAlpha(), 0f);
        assertEquals(1f, pager.currentHolder.itemView.findViewById(R.id.itv_profession_comment).getAlpha(), 0f);
    }

    @Test
    public void thePageShownNoticeNamesTheFirstPost() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "video";
        List<ContentObject> feed = new ArrayList<>();
        for (long id = 1; id <= 3; id++) {
            feed.add(videoPost(id));
        }
        ContentService.getInstance().putContents(category, feed);
        final List<Intent> notices = new ArrayList<>();
        // The receiver is registered before the activity starts, so the first page-shown broadcast
        // is caught.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notices.add(intent);
            }
        }, new IntentFilter(VideoRecommendView.ACTION_PAGE_SHOW));

        // The from-page extra 7 should be copied into the broadcast under EXTRA_FROM_PAGE_KEY.
        Intent intent = new Intent().putExtra("postId", 2L).putExtra("token", "t2").putExtra("extra_from_page_key", 7);
        Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one notice is sent for the first page shown, and it names the opened post 2.
        assertEquals(1, notices.size());
        assertEquals(7, notices.get(0).getIntExtra(VideoRecommendView.EXTRA_FROM_PAGE_KEY, -1));
        assertEquals(2L, notices.get(0).getLongExtra(VideoRecommendView.EXTRA_POST_ID, -1));
    }

    @Test
    public void aLikeThatFailsLeavesTheCount() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "video";
        List<ContentObject> feed = new ArrayList<>();
        for (long id = 1; id <= 2; id++) {
            feed.add(videoPost(id));
        }
        // Post 2 starts with 5 likes, the value that must survive the refused like.
        feed.get(1).likedCount = 5;
        ContentService.getInstance().putContents(category, feed);

        Intent intent = new Intent().putExtra("postId", 2L).putExtra("token", "t2");
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoRecommendView pager = activity.findViewById(R.id.video_post_list_rv);
        assertEquals(2L, pager.currentHolder.getContent().postId);

        // The server no longer holds the post, so the like is refused.
        ContentService.getInstance().clear();
        // Clicking the like group sends a like for the current post 2.
        pager.currentHolder.itemView.findViewById(R.id.vg_profession_circle_like_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the refusal, both the model count and the shown text still read 5.
        assertEquals(5L, pager.currentHolder.getContent().likedCount);
        assertEquals("5", ((TextView) pager.currentHolder.itemView.findViewById(R.id.itv_profession_like)).getText().toString());
    }

    @Test
    public void aDeepLinkOpensOnlyTheAppsOwnLinks() {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "video";
        List<ContentObject> feed = new ArrayList<>();
        feed.add(videoPost(2));
        ContentService.getInstance().putContents(category, feed);
        // closeJumpUrl is an in-app link, while detailUrl points at an outside web page.
        String closeJumpUrl = "dingtalk://dingtalkclient/page/circle_post_detail?postId=2";
        Uri link = Uri.parse("dingtalk://dingtalkclient/page/circle_video_recommend").buildUpon()
                .appendQueryParameter("postId", "2").appendQueryParameter("token", "t2")
                .appendQueryParameter("detailUrl", "https://www.example.com/detail/2")
                .appendQueryParameter("closeJumpUrl", closeJumpUrl).build();

        // The activity is started from a view intent whose data is the built link, not from
        // extras.
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting from the link opens nothing, so the web detailUrl is not followed at start.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // On back, the activity starts an intent whose data string equals closeJumpUrl exactly.
        assertEquals(closeJumpUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLiveAnswerThatCameAfterItsPageMovedOnDoesNotBlockTheNextFetch() {
        List<ContentObject> lives = new ArrayList<>();
        // Turns posts 7 and 8 into live items with item ids "live7" and "live8".
        for (long id = 7; id <= 8; id++) {
            ContentObject live = videoPost(id);
            live.contentDetail.contentType = 10005;
            live.contentDetail.videoColumnContent = new VideoColumnContentDetailObject();
            live.contentDetail.videoColumnContent.itemId = "live" + id;
            lives.add(live);
        }
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "live";
        ContentService.getInstance().putContents(category, lives);

        // The live view is built on the application context, without an activity.
        PagerLiveVideoView view = new PagerLiveVideoView(RuntimeEnvironment.getApplication(), null);
        view.content = lives.get(0);
        // A fetch starts for post 7, but the content switches to post 8 before the looper delivers
        // the answer, so that answer is stale.
        view.fetchLiveInfo();
        view.content = lives.get(1);
        shadowOf(Looper.getMainLooper()).idle();

        view.content = lives.get(0);
        // A second fetch for post 7 still runs and sets liveId to "live7". This shows the stale
        // answer did not leave a pending fetch that blocks it.
        view.fetchLiveInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("live7", view.liveId);
    }
}
