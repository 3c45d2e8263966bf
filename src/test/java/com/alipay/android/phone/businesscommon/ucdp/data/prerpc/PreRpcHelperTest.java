package com.alipay.android.phone.businesscommon.ucdp.data.prerpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.basic.cache.PositionCache;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeBody;
import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeConfig;
import com.alipay.android.phone.businesscommon.ucdp.data.model.PositionModel;
import com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpItem;
import com.alipay.android.phone.businesscommon.ucdp.util.LangUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreRpcHelperTest {

    private static PositionModel cache(String code, String policy, long expireTime, String rule, String ruleType) {
        PositionModel position = new PositionModel();
        position.positionCode = code;
        position.expireTime = expireTime;
        position.spaceInfo = new PositionModel.SpaceInfo();
        position.spaceInfo.updatePolicy = policy;
        position.spaceInfo.rules = new ArrayList<>();
        UcdpItem item = new UcdpItem();
        item.entityId = rule;
        item.ruleType = ruleType;
        position.spaceInfo.rules.add(item);
        CreativeBody live = new CreativeBody();
        CreativeBody ended = new CreativeBody();
        ended.configModel = new CreativeConfig();
        ended.configModel.gmtEnd = 1;
        position.creativeList = new ArrayList<>(Arrays.asList(live, ended));
        PositionCache.getInstance().save(Arrays.asList(position));
        LangUtil.saveLanguage(code);
        return position;
    }

    @Test
    public void eachCodeIsServedFromCacheOrRequestedByItsPolicyAndRules() {
        cache("never", "NEVER", 0, null, null);
        cache("always", "ALWAYS", 0, null, null);
        cache("timer", "TIMER", 1, null, null);
        cache("nocache", "ALWAYS", 0, null, "RPC_WITHOUT_CACHE");
        cache("lbs", "NEVER", 0, "LBS", null);
        Map<String, String> extInfo = new HashMap<>();

        PreRpcHelper.PreRpcResult result = PreRpcHelper.checkBeforeRpc(new ResourceContext2("r1"),
                Arrays.asList("miss", "never", "always", "timer", "nocache", "lbs"), extInfo);

        assertEquals(Arrays.asList("miss", "always", "timer", "nocache"), result.spaceCodes);
        assertEquals(Arrays.asList("miss"), result.missedPositions);
        assertEquals(4, result.cachedPositions.size());
        PositionModel never = result.cachedPositions.get(0);
        assertEquals("never", never.positionCode);
        assertEquals(1, never.creativeList.size());
        assertEquals(2, PositionCache.getInstance().get("never").creativeList.size());

        // a new place asks again for an LBS position; a once-only refresh gives no cache
        extInfo.put("adCode", "330100");
        extInfo.put("UCDP_ONCE_CALL_BACK", "true");
        result = PreRpcHelper.checkBeforeRpc(new ResourceContext2("r2"), Arrays.asList("lbs", "always"), extInfo);
        assertEquals(Arrays.asList("lbs", "always"), result.spaceCodes);
        assertEquals(1, result.cachedPositions.size());
        assertEquals("lbs", result.cachedPositions.get(0).positionCode);
        assertEquals("always", result.onceResults.get(0).positionCode);
        result = PreRpcHelper.checkBeforeRpc(new ResourceContext2("r3"), Arrays.asList("lbs"), extInfo);
        assertTrue(result.spaceCodes.isEmpty());
    }

    @Test
    public void buildExtInfoAddsTheLastFixOnlyWhenAskedFor() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ResourceContext2 context = new ResourceContext2("r3");
        context.extInfo = new HashMap<>();
        context.extInfo.put("needLBS", "0");
        assertFalse(PreRpcHelper.buildExtInfo(context).extInfo.containsKey("latitude"));

        context.extInfo.put("needLBS", "1");
        Map<String, String> extInfo = PreRpcHelper.buildExtInfo(context).extInfo;
        assertEquals("30.25", extInfo.get("latitude"));
        assertEquals("120.5", extInfo.get("longitude"));
        assertEquals(String.valueOf(fix.getTime() / 1000), extInfo.get("locationTime"));
        assertTrue(extInfo.containsKey("adCode"));
    }
}
