/*
 * Checks how SyncUtil.processCreativeAdd merges pushed creatives into a position already in
 * PositionCache, and that registering a sync callback leaves SyncMpaasApi without business codes.
 * The tests seed the cache through the position helper and then read the merged result, either
 * back from the cache or from the result map passed in.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.businesscommon.ucdp.data.basic.cache.PositionCache;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeOrder;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SyncUtilTest {

    @Test
    public void anAddedCreativeIsMergedIntoTheCachedPositionAtItsIndex() {
        PositionModel cached = position("SYNC_BANNER", "a", "b");
        PositionCache.getInstance().save(Collections.singletonList(cached));
        Map<String, String> action = new HashMap<>();
        // The index action places the new creative at position 1, so a, b becomes a, new, b.
        action.put("index", "1");

        assertTrue(SyncUtil.processCreativeAdd(0L, action, Collections.singletonList(position("SYNC_BANNER", "new")), null));
        PositionModel merged = PositionCache.getInstance().get("SYNC_BANNER");
        assertEquals(Arrays.asList("a", "new", "b"), merged.creativeOrder.creativeCodeList);
        assertEquals("new", merged.creativeList.get(1).creativeCode);
        // The cached model passed to save still reads a, b, so the merge writes a new order list
        // instead of changing the saved object.
        assertEquals(Arrays.asList("a", "b"), cached.creativeOrder.creativeCodeList);
        // An empty pushed list yields false and no merge.
        assertFalse(SyncUtil.processCreativeAdd(0L, action, Collections.emptyList(), null));

        // A callback that overrides nothing is refused, and no business code gets registered with
        // the sync API.
        assertFalse(UCDPSyncServiceHelper.getInstance().register(new com.alipay.mobile.rome.mpaasapi.ISyncCallback() {
        }));
        assertTrue(SyncMpaasApi.getInstance().bizCodes.isEmpty());
    }

    @Test
    public void theResultMapGetsTheMergedPosition() {
        PositionCache.getInstance().save(Collections.singletonList(position("SYNC_CARD", "a", "b")));
        Map<String, PositionModel> result = new HashMap<>();

        // With no index in the action, the new creative goes to the front, giving new, a, b, and
        // the merged position is also put into the result map under its code.
        assertTrue(SyncUtil.processCreativeAdd(0L, new HashMap<String, String>(), Collections.singletonList(position("SYNC_CARD", "new")), result));
        assertEquals(Arrays.asList("new", "a", "b"), result.get("SYNC_CARD").creativeOrder.creativeCodeList);
        assertEquals(3, result.get("SYNC_CARD").creativeList.size());
    }

    private static PositionModel position(String code, String... creatives) {
        PositionModel model = new PositionModel();
        model.positionCode = code;
        model.creativeOrder = new CreativeOrder();
        // Copied into an ArrayList so the order list is mutable, unlike the fixed-size list from
        // Arrays.asList.
        model.creativeOrder.creativeCodeList = new ArrayList<>(Arrays.asList(creatives));
        List<CreativeBody> bodies = new ArrayList<>();
        for (String creative : creatives) {
            CreativeBody body = new CreativeBody();
            body.creativeCode = creative;
            bodies.add(body);
        }
        model.creativeList = bodies;
        return model;
    }
}
