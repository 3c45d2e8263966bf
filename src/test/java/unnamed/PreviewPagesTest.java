package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CCRecommendUserObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentButtonObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.PhotoAdsContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.RecommendUserContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.android.dingtalk.circle.widget.PlusExpandableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The pager's photo-ad and recommended-users pages, each bound to its post. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPagesTest {

    /** The pager the pages sit in: counts the slides the pages ask for. */
    private static final class Pager implements IPagerFeedContext {
        int slides;
        final Map<String, String> utParams = new HashMap<>();

        public int getKey() { return 1; }
        public IVideoPlayerHolder getVideoPlayerHolder() { return null; }
        public boolean isFloatPlayDisabled() { return false; }
        public boolean isImmersiveActionBar() { return false; }
        public Map<Object, Boolean> getCollapsedStatus() { return new HashMap<>(); }
        public Map<Object, PlusExpandableTextView.CollapsedState> getCollapsedParams() { return new HashMap<>(); }
        public Map<String, String> getUtParams() { return utParams; }
        public void slideToNextPage() { slides++; }
        public void requestDeleteCurrentItem(PostPreviewViewHolder holder) { }
        public IPostPreviewAnimator getPostPreviewAnimator() { return null; }
        public BasePopLottieAnimator getLikeAnimator() { return null; }
    }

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
    public void aPhotoAdPageShowsItsTitleAndButton() {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        Pager pager = new Pager();
        PostPreviewViewHolder page = PhotoAdsViewHolder.create(parent, pager);

        ContentObject ad = post(7, 10010);
        ad.contentDetail.text = "Spring courses";
        ad.contentDetail.photoAdsContent = new PhotoAdsContentDetailObject();
        ad.contentDetail.photoAdsContent.photos = Collections.emptyList();
        ad.contentDetail.photoAdsContent.bottomBtn = new ContentButtonObject();
        ad.contentDetail.photoAdsContent.bottomBtn.text = "Learn more";
        page.bindContentAt(ad, 3);

        assertEquals("Spring courses", ((TextView) page.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Learn more", ((TextView) page.itemView.findViewById(R.id.tv_button)).getText().toString());
        assertEquals("7", pager.utParams.get("post_id"));
        assertEquals("3", pager.utParams.get("indexid"));
        assertFalse(page.isSwipeable());

        page.bindContentAt(post(8, 10010), 4);
        assertEquals(View.GONE, page.itemView.getVisibility());
    }

    @Test
    public void aRecommendedUsersPageFollowsTheSelectedUsersThenSlidesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        Pager pager = new Pager();
        PostPreviewViewHolder page = RecommendUserPagerHolder.create(parent, pager);
        parent.addView(page.itemView);

        ContentObject post = post(9, 10004);
        RecommendUserContentDetailObject detail = new RecommendUserContentDetailObject();
        detail.title = "People to follow";
        detail.btnText = "Follow %d";
        detail.recommendUserModelList = Arrays.asList(user(501, "Ann"), user(502, "Bo"), user(503, "Cy"));
        post.contentDetail.recommendUserListContent = detail;
        page.bindContentAt(post, 0);

        TextView button = page.itemView.findViewById(R.id.tv_button);
        assertEquals("Follow 3", button.getText().toString());

        RecyclerView list = page.itemView.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick();
        assertEquals("Follow 2", button.getText().toString());

        button.performClick();
        assertTrue(FollowStatusCache.getInstance().isFollowing(501));
        assertFalse(FollowStatusCache.getInstance().isFollowing(502));
        assertTrue(FollowStatusCache.getInstance().isFollowing(503));
        assertEquals(activity.getString(R.string.dt_circle_been_followed), button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pager.slides);
    }
}
