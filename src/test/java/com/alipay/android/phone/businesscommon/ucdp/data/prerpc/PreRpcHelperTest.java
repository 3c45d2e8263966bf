/*
 * Checks PreRpcHelper, which decides per position code whether to serve from PositionCache or to
 * request again, and which builds the request's extInfo. The cache helper seeds positions with a
 * chosen update policy and rule, and saves the current language for each code. checkBeforeRpc then
 * returns the codes to request, the cached positions, and the results for a once-only callback.
 * buildExtInfo reads the last known location from the shadowed LocationManager when the context
 * asks for it.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.prerpc;

import static org.junit.Assert.assertEquals;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreRpcHelperTest {

    /**
     * Each seeded position has expireTime 1 and two creatives, the second with gmtEnd 1. Saving
     * the language keeps a language change from being the reason a code is requested.
     */
    private static void cache(String code, String policy, String rule, String ruleType) {
        PositionModel position = new PositionModel();
        position.positionCode = code;
        position.expireTime = 1;
        position.spaceInfo = new PositionModel.SpaceInfo();
        position.spaceInfo.updatePolicy = policy;
        UcdpItem item = new UcdpItem();
        item.entityId = rule;
        item.ruleType = ruleType;
        position.spaceInfo.rules = Arrays.asList(item);
        CreativeBody ended = new CreativeBody();
        ended.configModel = new CreativeConfig();
        ended.configModel.gmtEnd = 1;
        position.creativeList = Arrays.asList(new CreativeBody(), ended);
        PositionCache.getInstance().save(Arrays.asList(position));
        LangUtil.saveLanguage(code);
    }

    @Test
    public void eachCodeIsServedFromCacheOrRequestedByItsPolicyAndRules() {
        for (String policy : new String[]{"NEVER", "ALWAYS", "TIMER"}) {
            cache(policy, policy, null, null);
        }
        // RPC_WITHOUT_CACHE is given as the rule type, with no entity id.
        cache("nocache", "ALWAYS", null, "RPC_WITHOUT_CACHE");
        // LBS is given as the rule entity, with a NEVER policy.
        cache("lbs", "NEVER", "LBS", null);
        Map<String, String> extInfo = new HashMap<>();
        PreRpcHelper.PreRpcResult result = PreRpcHelper.checkBeforeRpc(new ResourceContext2("r1"),
                Arrays.asList("miss", "NEVER", "ALWAYS", "TIMER", "nocache", "lbs"), extInfo);
        // miss is not cached at all and is requested. NEVER and lbs are not requested. ALWAYS,
        // TIMER and nocache are requested even though they are cached.
        assertEquals(Arrays.asList("miss", "ALWAYS", "TIMER", "nocache"), result.spaceCodes);
        assertEquals(4, result.cachedPositions.size());
        // Only one creative of the cached pair is served; the test expects the one with gmtEnd 1
        // to be dropped.
        assertEquals(1, result.cachedPositions.get(0).creativeList.size());

        // a new place asks again for an LBS position; a once-only refresh gives no cache
        extInfo.put("adCode", "330100");
        // The once-call-back flag moves ALWAYS into onceResults, while the new adCode makes lbs
        // requested despite its NEVER policy.
        extInfo.put("UCDP_ONCE_CALL_BACK", "true");
        result = PreRpcHelper.checkBeforeRpc(new ResourceContext2("r2"), Arrays.asList("lbs", "ALWAYS"), extInfo);
        assertEquals(Arrays.asList("lbs", "ALWAYS"), result.spaceCodes);
        // lbs is requested and also comes back as the first cached position.
        assertEquals("lbs", result.cachedPositions.get(0).positionCode);
        assertEquals("ALWAYS", result.onceResults.get(0).positionCode);
    }

    @Test
    public void buildExtInfoAddsTheLastFixWhenAskedFor() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ResourceContext2 context = new ResourceContext2("r3");
        context.extInfo = new HashMap<>();
        // needLBS 1 asks buildExtInfo to add the last known fix.
        context.extInfo.put("needLBS", "1");
        Map<String, String> extInfo = PreRpcHelper.buildExtInfo(context).extInfo;
        assertEquals("30.25", extInfo.get("latitude"));
        // The fix time is in milliseconds but goes out in whole seconds, so getTime() / 1000 is
        // the expected text.
        assertEquals(String.valueOf(fix.getTime() / 1000), extInfo.get("locationTime"));
    }
}
