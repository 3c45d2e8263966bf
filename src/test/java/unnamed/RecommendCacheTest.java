/*
 * Tests RecommendCache against the local recommend server obtained from ServiceLocator, which
 * records each request. The first fetch asks for scene "conf.tel.generalContacts" with type
 * "recommend" and delivers an empty list. Once the server holds a contact, the next fetch requests
 * again and delivers it. A third fetch returns the same object with no new request, so an empty
 * answer is not kept but a non-empty one is.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.model.RecommendResponseObjectList;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.teleconf.sdk.idl.service.LocalRecommendServer;
import com.alibaba.android.teleconf.sdk.idl.service.RecommendIService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecommendCacheTest {

    @Test
    public void theGeneralContactsAreFetchedUntilTheServerNamesSomeThenServedFromTheCache() {
        LocalRecommendServer server = (LocalRecommendServer) ServiceLocator.get(RecommendIService.class);
        List<RecommendResponseObjectList> received = new ArrayList<>();
        // Collects each delivered list in order and ignores errors, so a failed fetch shows up
        // only as a missing entry.
        ApiEventListener<RecommendResponseObjectList> listener = new ApiEventListener<RecommendResponseObjectList>() {
            @Override
            public void onDataReceived(RecommendResponseObjectList data) {
                received.add(data);
            }

            @Override
            public void onException(String code, String reason) {
            }
        };

        RecommendCache.fetchRecommendList(listener);
        // The result is read right after the call, so delivery to the listener must happen
        // synchronously.
        assertTrue(received.get(0).recommendResponseObjectList.isEmpty());
        assertEquals("conf.tel.generalContacts", server.requests.get(0).scene);
        assertEquals("recommend", server.requests.get(0).recommendType);

        // The contact is registered under "contact.generalContacts", a different scene name from
        // the one the cache requests, yet the next fetch still returns uid 5.
        server.recommend("contact.generalContacts", 5L, "Ann");
        RecommendCache.fetchRecommendList(listener);
        assertEquals(5L, received.get(1).recommendResponseObjectList.get(0).uid);
        RecommendCache.fetchRecommendList(listener);
        assertSame(received.get(1), received.get(2));
        // Three fetches but only two requests: the empty first answer was fetched again, and the
        // filled second one was served from the cache.
        assertEquals(2, server.requests.size());
    }
}
