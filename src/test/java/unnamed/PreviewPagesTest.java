/*
 * Runs the recommended-video activity under Robolectric over a three-post feed seeded into the
 * shared content service: a video post, a recommended-users post and a photo-ad post. The activity
 * opens on post 1, and the test slides the pager to the users page. It checks the title and the
 * button's count, toggles one user off, and follows the rest. The follow cache must then hold
 * exactly the still-selected users, and the button must be disabled. After three seconds of
 * main-looper time the pager is expected to have moved to the ad page by itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCRecommendUserObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoAdsContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.RecommendUserContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.VideoContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.service.ContentService;
import com.alibaba.android.dingtalk.circle.profession.recommend.VideoRecommendActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The pager's recommended-users and photo-ad pages, each bound to its post of the feed. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPagesTest {

    /**
     * The content service is a process-wide singleton, so the seeded feed is cleared after each
     * test so the next test does not load it.
     */
    @After
    public void tearDown() {
        ContentService.getInstance().clear();
    }

    /**
     * Builds a bare post with its detail object already created, so each caller only has to fill
     * the fields its content type reads.
     */
    private static ContentObject post(long postId, int type) {
        ContentObject post = new ContentObject();
        post.postId = postId;
        post.contentDetail = new ContentDetailObject();
        post.contentDetail.contentType = type;
        return post;
    }

    private static CCRecommendUserObject user(long uid, String nick) {
        CCRecommendUserObject user = new CCRecommendUserObject();
        user.uid = uid;
        user.nick = nick;
        return user;
    }

    @Test
    public void aRecommendedUsersPageFollowsTheSelectedUsersThenSlidesToThePhotoAd() {
        // Type 10001 is the video post; its id 1 is the one the activity is told to open on.
        ContentObject video = post(1, 10001);
        video.contentDetail.videoContent = new VideoContentObject();
        video.contentDetail.videoContent.videoMediaId = "https://video.example/1.mp4";
        // Type 10004 is the recommended-users post. Its button text is a format string whose %d is
        // filled with the count of selected users.
        ContentObject users = post(2, 10004);
        RecommendUserContentDetailObject detail = new RecommendUserContentDetailObject();
        detail.title = "People to follow";
        detail.btnText = "Follow %d";
        detail.recommendUserModelList = Arrays.asList(user(501, "Ann"), user(502, "Bo"), user(503, "Cy"));
        users.contentDetail.recommendUserListContent = detail;
        // Type 10010 is the photo-ad post. An empty photo list still lets the page bind its title
        // and bottom button.
        ContentObject ad = post(3, 10010);
        ad.contentDetail.text = "Spring courses";
        ad.contentDetail.photoAdsContent = new PhotoAdsContentDetailObject();
        ad.contentDetail.photoAdsContent.photos = Collections.emptyList();
        ad.contentDetail.photoAdsContent.bottomBtn = new ContentButtonObject();
        ad.contentDetail.photoAdsContent.bottomBtn.text = "Learn more";
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "video";
        ContentService.getInstance().putContents(category, Arrays.asList(video, users, ad));

        // setup() runs create, start and resume. Draining the looper afterwards lets any posted
        // loading or binding finish before the pager is inspected.
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class,
                new Intent().putExtra("postId", 1L)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = activity.findViewById(R.id.video_post_list_rv);
        PostPreviewAdapter adapter = (PostPreviewAdapter) pager.getAdapter();
        assertEquals(3, adapter.getItemCount());

        // The slide moves from position 0 to 1; the looper is drained again so the users page is
        // laid out and findable by position.
        adapter.slideToNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        PostPreviewViewHolder usersPage = (PostPreviewViewHolder) pager.findViewHolderForAdapterPosition(1);
        assertTrue(usersPage instanceof RecommendUserPagerHolder);
        TextView button = usersPage.itemView.findViewById(R.id.tv_button);
        assertEquals("People to follow", ((TextView) usersPage.itemView.findViewById(R.id.tv_title)).getText().toString());
        // All three users start out selected, so the %d in "Follow %d" becomes 3.
        assertEquals("Follow 3", button.getText().toString());

        RecyclerView list = usersPage.itemView.findViewById(R.id.rv_list);
        // Clicking the second row toggles uid 502 off, which drops the count from 3 to 2.
        list.getChildAt(1).performClick();
        assertEquals("Follow 2", button.getText().toString());
        // Following acts only on the selected users: 501 and 503 become followed, while 502 stays
        // unfollowed.
        button.performClick();
        assertTrue(FollowStatusCache.getInstance().isFollowing(501));
        assertFalse(FollowStatusCache.getInstance().isFollowing(502));
        assertTrue(FollowStatusCache.getInstance().isFollowing(503));
        assertEquals(activity.getString(R.string.dt_circle_been_followed), button.getText().toString());
        assertFalse(button.isEnabled());

        // No slide call is made here; advancing the clock three seconds must be enough for the
        // pager to bring the ad page fully into view on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PostPreviewViewHolder adPage = (PostPreviewViewHolder) pager.findViewHolderForAdapterPosition(2);
        assertTrue(adPage instanceof PhotoAdsViewHolder);
        assertEquals(2, ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals("Spring courses", ((TextView) adPage.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Learn more", ((TextView) adPage.itemView.findViewById(R.id.tv_button)).getText().toString());
    }
}
