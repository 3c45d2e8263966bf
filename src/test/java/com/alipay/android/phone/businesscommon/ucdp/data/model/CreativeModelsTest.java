/*
 * Converts wire (PB) models into the creative models and back, checking defaults, copying and
 * value equality. CreativeConfig and CreativeOrder are built from PB objects and compared with
 * each other, and a CreativeFeedbackRequest is rebuilt from its PB form and turned back into one.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import com.alipay.android.phone.businesscommon.ucdp.data.model.request.CreativeFeedbackRequest;
import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.ucdp.common.service.facade.model.request.CreativeFeedbackRequestPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeConfigPB;
import com.alipay.ucdp.common.service.facade.model.result.CreativeOrderPB;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class CreativeModelsTest {

    @Test
    public void wireModelsBecomeCreativeModelsWithMissingNumbersAsZero() {
        CreativeConfigPB configPB = new CreativeConfigPB();
        configPB.serverTimestamp = 1700000000000L;
        configPB.height = 120;
        configPB.fatigueList = Arrays.asList("DAY_3");
        configPB.extInfoMap = MapConverter.toMapStringString(Collections.singletonMap("k", "v"));
        CreativeConfig config = new CreativeConfig(configPB);
        assertEquals(1700000000000L, config.getServerTimestamp());
        assertEquals(120, config.height);
        // Width was never set on the PB, so it comes through as 0, and selfAdapt as false.
        assertEquals(0, config.width);
        assertFalse(config.selfAdapt);
        assertEquals("v", config.extInfo.get("k"));
        // The fatigue list is a new list, not the PB's own, so later changes to the PB list do not
        // reach the config.
        assertNotSame(configPB.fatigueList, config.fatigueList);
        // Two configs built from one PB are equal, so equality compares values rather than
        // identity.
        assertEquals(config, new CreativeConfig(configPB));

        CreativeOrderPB orderPB = new CreativeOrderPB();
        orderPB.creativeCodeList = Arrays.asList("c1", "c2");
        CreativeOrder order = new CreativeOrder(orderPB);
        // An order without a server timestamp reports 0.
        assertEquals(0L, order.getServerTimestamp());
        orderPB.creativeCodeList = Arrays.asList("c2", "c1");
        // The same codes in a different order make the orders unequal, so equality depends on list
        // order.
        assertNotEquals(order, new CreativeOrder(orderPB));
    }

    @Test
    public void feedbackRequestGoesBackToItsWireForm() {
        CreativeFeedbackRequestPB pb = new CreativeFeedbackRequestPB();
        pb.creativeCode = "c1";
        pb.behavior = "CLOSE";
        pb.realtimeReport = 1;
        pb.extInfoMap = MapConverter.toMapStringString(Collections.singletonMap("from", "home"));
        CreativeFeedbackRequestPB back = new CreativeFeedbackRequest(pb).toProto();
        assertEquals("CLOSE", back.behavior);
        assertEquals(1, back.realtimeReport);
        // extInfoMap survives the round trip as wire entries; the single from/home pair is entry
        // 0.
        assertEquals("home", back.extInfoMap.entries.get(0).value);
    }
}
