/*
 * Drives DataRequestManager end to end against the LocalCreativeServer that the RPC service hands
 * out as its proxy. A position is put on that server, queried, closed through feedback and queried
 * again, then fetched while the server is offline. Each asynchronous call goes through await,
 * which gives the call a setter for an AtomicReference and pumps the Robolectric main looper until
 * a value arrives. The checks cover both the PageInfo the caller gets and what PositionCache and
 * CacheWriter hold afterwards. The server is a shared instance, so its offline flag is reset in a
 * finally block.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.phone.businesscommon.ucdp.api.PageInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.cache.PositionCache;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeDeliverRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeFeedbackRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.model.request.PositionRequest;
import com.alipay.android.phone.businesscommon.ucdp.data.process.cache.CacheWriter;
import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.ucdp.biz.rpc.CreativeDataService;
import com.alipay.ucdp.biz.rpc.LocalCreativeServer;
import com.alipay.ucdp.common.service.facade.model.result.CreativeBodyPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeConfigPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeOrderPB;
import com.alipay.ucdp.common.service.facade.model.result.PositionBodyPB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class DataRequestManagerTest {

    @Test
    public void aQueryGoesThroughTheTasksToTheServerAndItsPositionsIntoTheCache() throws Exception {
        // Every call in this test goes to this one server instance, so positions put on it stay
        // visible to later queries.
        LocalCreativeServer server = server();
        PositionBodyPB banner = new PositionBodyPB();
        banner.positionCode = "HOME_BANNER";
        // old has gmtEnd 1 while c1 and c2 have 0. The test expects only the gmtEnd 0 creatives in
        // the answer, in creativeOrder order, so the reply lists c2 then c1.
        banner.creativeList = Arrays.asList(creative("c1", 0L), creative("c2", 0L), creative("old", 1L));
        banner.creativeOrder = new CreativeOrderPB();
        banner.creativeOrder.creativeCodeList = Arrays.asList("c2", "c1", "old");
        server.putPosition(banner);

        PageInfo page = query("HOME_BANNER");
        PositionInfo position = page.positionList.get(0);
        assertEquals("HOME_BANNER", position.positionCode);
        assertEquals(2, position.creativeList.size());
        assertEquals("c2", position.creativeList.get(0).creativeCode);
        assertEquals("PIC", position.creativeList.get(0).renderType);
        assertEquals("https://img.example/c2.png", position.creativeList.get(0).renderParams.get("url"));
        // The ended creative is dropped only from what the caller sees. The memory cache and the
        // written cache both keep all three, with old at index 2 as in the server list.
        assertEquals(3, PositionCache.getInstance().get("HOME_BANNER").creativeList.size());
        assertEquals("old", CacheWriter.read("HOME_BANNER").creativeList.get(2).creativeCode);

        AtomicReference<RpcResult> closed = new AtomicReference<>();
        // Closing c2 succeeds, and the next query for the same position starts with c1, so a
        // closed creative no longer reaches the caller.
        await(done -> DataRequestManager.getInstance().feedback(new ResourceContext2("f1"), feedback("c2"),
                (context, result) -> done.accept(result)), closed);
        assertTrue(closed.get().success);
        assertEquals("c1", query("HOME_BANNER").positionList.get(0).creativeList.get(0).creativeCode);

        AtomicReference<RpcResult> unknown = new AtomicReference<>();
        // Feedback for a code the server does not hold comes back through the same callback as a
        // failure with result code CREATIVE_NOT_EXIST.
        await(done -> DataRequestManager.getInstance().feedback(new ResourceContext2("f2"), feedback("none"),
                (context, result) -> done.accept(result)), unknown);
        assertFalse(unknown.get().success);
        assertEquals("CREATIVE_NOT_EXIST", unknown.get().failInfo.resultCode);

        server.offline = true;
        try {
            AtomicReference<Object> failed = new AtomicReference<>();
            CreativeDeliverRequest request = deliver("HOME_BANNER");
            // With the server offline, the query callback gets a null page. await stops only on a
            // non-null value, so null is mapped to the string no page; without that, the wait
            // would run its full length and a null answer would look the same as no answer.
            await(done -> DataRequestManager.getInstance().query(new ResourceContext2("q-off"), request,
                    pageInfo -> done.accept(pageInfo == null ? "no page" : pageInfo)), failed);
            assertEquals("no page", failed.get());
        } finally {
            server.offline = false;
        }
    }

    /**
     * Casts the CreativeDataService proxy to LocalCreativeServer, so the test can load positions
     * on, and toggle offline for, the object the manager calls.
     */
    private static LocalCreativeServer server() {
        RpcService rpc = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        return (LocalCreativeServer) rpc.getRpcProxy(CreativeDataService.class);
    }

    private static CreativeBodyPB creative(String code, long gmtEnd) {
        CreativeBodyPB body = new CreativeBodyPB();
        body.creativeCode = code;
        body.configModel = new CreativeConfigPB();
        body.configModel.renderType = "PIC";
        body.configModel.gmtEnd = gmtEnd;
        body.configModel.renderParams = MapConverter.toMapStringString(
                Collections.singletonMap("url", "https://img.example/" + code + ".png"));
        return body;
    }

    private static CreativeDeliverRequest deliver(String positionCode) {
        PositionRequest position = new PositionRequest();
        position.positionCode = positionCode;
        CreativeDeliverRequest request = new CreativeDeliverRequest();
        request.positions = Collections.singletonList(position);
        return request;
    }

    private static CreativeFeedbackRequest feedback(String creativeCode) {
        CreativeFeedbackRequest request = new CreativeFeedbackRequest();
        request.positionCode = "HOME_BANNER";
        request.creativeCode = creativeCode;
        request.behavior = "CLOSE";
        return request;
    }

    /**
     * Fails the test when no page arrives, so callers can index into positionList directly.
     */
    private static PageInfo query(String positionCode) throws InterruptedException {
        AtomicReference<PageInfo> page = new AtomicReference<>();
        CreativeDeliverRequest request = deliver(positionCode);
        await(done -> DataRequestManager.getInstance().query(new ResourceContext2("q-" + positionCode), request,
                done::accept), page);
        assertNotNull(page.get());
        return page.get();
    }

    /**
     * The call receives into::set, and the loop then sleeps 10 ms and idles the main looper up to
     * 500 times, about five seconds, so that callbacks posted to the main thread run. If time runs
     * out it returns quietly, and the caller's assertion reports the missing value.
     */
    private static <T> void await(Consumer<Consumer<T>> call, AtomicReference<T> into) throws InterruptedException {
        call.accept(into::set);
        for (int i = 0; i < 500 && into.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
