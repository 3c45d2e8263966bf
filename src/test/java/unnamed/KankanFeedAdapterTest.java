/*
 * Lays out a KankanFeedAdapter in a real RecyclerView to check its rows and slide-up navigation. A
 * header row from the header provider comes before the items, so one text item and one post give
 * three children. A drag and upward scroll in a pageToDetail category starts the detail page for
 * the top post and sets navigatingToDetail. While that flag is set touches are not consumed, and
 * onResume clears it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.export.ScrollLimitedRecyclerView;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDisplayStyleObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.template.manager.FeedContentViewProvider;
import com.alibaba.android.dingtalk.circlebase.IKanKanFeedsHeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class KankanFeedAdapterTest {

    /**
     * Builds a minimal post whose text reads post plus its id, so its row can be recognised by
     * that text.
     */
    private static ContentObject post(long postId, int contentType) {
        ContentObject post = new ContentObject();
        post.postId = postId;
        post.contentDetail = new ContentDetailObject();
        post.contentDetail.contentType = contentType;
        post.contentDetail.text = "post " + postId;
        return post;
    }

    @Test
    public void theFeedShowsHeaderTextAndPostsAndASlideUpOpensTheTopPost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View header = new TextView(activity);
        final int[] created = new int[1];
        IKanKanFeedsHeaderView headerProvider = new IKanKanFeedsHeaderView() {
            public View getHeader(Context context) { return header; }
            // Counts header creations; one header row must create exactly once.
            public void onCreateInAdapter() { created[0]++; }
            public void onBindInAdapter() { }
        };
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = "kk";
        category.displayStyle = new ContentDisplayStyleObject();
        // pageToDetail is the scroll type under which the slide up later opens the detail page.
        category.displayStyle.scrollType = "pageToDetail";
        KankanFeedAdapter adapter = new KankanFeedAdapter(activity, category, 0, new FeedContentViewProvider(), headerProvider, null, "app1");
        ScrollLimitedRecyclerView list = new ScrollLimitedRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        FeedItem<ContentObject> text = new FeedItem<>(null);
        // A text item has no post and carries its label in payload, shown in the circle_iktf_tv
        // view.
        text.viewType = FeedAdapterBase.VIEW_TYPE_TEXT;
        text.payload = "Today";
        adapter.setItems(Arrays.asList(text, new FeedItem<>(post(7, 3))));
        // An exact 480 by 800 measure and layout makes the RecyclerView create its children
        // synchronously, so they can be counted and inspected.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        // The provider's header view is placed inside the header holder's container instead of
        // being used as the row itself.
        assertSame(header, ((KankanHeaderHolder) list.getChildViewHolder(list.getChildAt(0))).headerContainer.getChildAt(0));
        assertEquals(1, created[0]);
        assertEquals("Today", ((TextView) list.getChildAt(1).findViewById(R.id.circle_iktf_tv)).getText().toString());
        assertEquals("post 7", ((TextView) list.getChildAt(2)).getText().toString());
        assertFalse(adapter.canLoadMore());

        // State 1 is RecyclerView's dragging state. A drag followed by a 10 dp positive dy is
        // enough to open the post at the top, id 7.
        adapter.onScrollStateChanged(list, 1);
        adapter.onScrolled(list, 0, DisplayUtils.dpToPx(activity, 10));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("postId=7"));
        assertTrue(adapter.navigatingToDetail);
        // While navigatingToDetail is set, the list does not consume a down event.
        assertFalse(list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // Replacing the current post with id 8 changes what getCurrentPostId reports, and onResume
        // then resets the navigation flag so the feed responds again.
        adapter.replaceCurrentPost(post(8, 10005));
        assertEquals(8L, adapter.getCurrentPostId());
        adapter.onResume();
        assertFalse(adapter.navigatingToDetail);
    }
}
