/*
 * Drives PushFeedPresenter against posts seeded into the shared ContentService singleton, and
 * records each view callback in this test's fields. After each presenter call the test idles
 * Robolectric's main looper, so results the presenter posts reach the view before the asserts. The
 * first test runs a category query, a refresh and two loadMore calls in that order. The second
 * builds a presenter with no category and checks that its loading flag ends up clear. tearDown
 * clears ContentService so posts seeded by one test are not seen by the next.
 */
package com.alibaba.android.dingtalk.circle.profession.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryResultObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchContentSpecialTopModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.service.ContentService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushFeedPresenterTest {

    /**
     * Each onPushFeedCompleted call appends one entry, so index n is the n-th page delivered. A
     * page delivered as null is stored as a null entry rather than skipped.
     */
    private final List<List<ContentObject>> pages = new ArrayList<>();
    /**
     * Holds the last result from onLoadCategoryCompleted, and stays null until the presenter
     * reports categories.
     */
    private ContentCategoryResultObject categories;

    private final PushFeedPresenter.IPushFeedView view = new PushFeedPresenter.IPushFeedView() {
        @Override
        public void onLoadCategoryCompleted(ContentCategoryResultObject resultObject) {
            categories = resultObject;
        }

        @Override
        public void onPushFeedCompleted(List<ContentObject> feeds, boolean isRefresh, boolean isReSort) {
            pages.add(feeds);
        }
    };

    @After
    public void tearDown() {
        ContentService.getInstance().clear();
    }

    /**
     * Registers posts with ids 1 to posts under a category with the given id, so 25 gives ids
     * 1..25 in order.
     */
    private static ContentCategoryObject category(String id, int posts) {
        ContentCategoryObject category = new ContentCategoryObject();
        category.categoryId = id;
        List<ContentObject> contents = new ArrayList<>();
        for (int i = 1; i <= posts; i++) {
            ContentObject content = new ContentObject();
            content.postId = i;
            contents.add(content);
        }
        ContentService.getInstance().putContents(category, contents);
        return category;
    }

    @Test
    public void pagesTheCategoryByCursorWithTheTopPostFirst() {
        ContentCategoryObject category = category("c1", 25);
        FetchContentSpecialTopModel top = new FetchContentSpecialTopModel();
        top.postId = 7;
        // The top model names post 7, which lies in the middle of the 25 seeded posts.
        PushFeedPresenter presenter = new PushFeedPresenter(category, top, "p1", view);

        presenter.queryCategories();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c1", categories.categories.get(0).categoryId);

        presenter.refresh(true);
        shadowOf(Looper.getMainLooper()).idle();
        // With 25 posts the first page holds 20, and the top post 7 leads it rather than post 1.
        assertEquals(20, pages.get(0).size());
        assertEquals(7L, pages.get(0).get(0).postId);

        presenter.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page holds the remaining 5, starting at id 21, so the cursor continues after
        // the first 20 posts.
        assertEquals(5, pages.get(1).size());
        assertEquals(21L, pages.get(1).get(0).postId);

        // The server said there is no more: the view hears null at once.
        presenter.loadMore();
        // No looper idle precedes this check, so the null page must be delivered synchronously
        // within loadMore.
        assertNull(pages.get(2));
        // Three entries in total show that the exhausted call added exactly one callback.
        assertEquals(3, pages.size());
    }

    @Test
    public void aMissingCategoryDoesNotLockLaterFetches() {
        // Both the category and the top model are null, so loadMore has nothing to fetch.
        PushFeedPresenter presenter = new PushFeedPresenter(null, null, "p1", view);
        presenter.loadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.isEmpty());
        // The failed attempt delivered no page, and it still leaves the loading flag false.
        assertFalse(presenter.loading.get());
    }
}
