/*
 * Checks how CdpFeedbackUtils builds pop-menu items from the CDP_FEEDBACK_INFO JSON in extInfoMap,
 * on a creative or else on its position. The lookups take either an index into the position's
 * creative list or a creative code. The tests cover the fallback from creative to position,
 * dropped entries, an out-of-range index, the UCDP_FEEDBACK_CLOSE switch in ConfigService, and
 * entries that lack flags.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.android.phone.businesscommon.advertisement.common.view.popmenu.CdpPopMenuItem;
import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CdpFeedbackUtilsTest {

    @Test
    public void theCreativesMenuWinsOverThePositionsAndNeedsTitleAndType() {
        PositionInfo position = new PositionInfo();
        position.extInfoMap = Collections.singletonMap("CDP_FEEDBACK_INFO",
                "[{\"title\":\"Not interested\",\"type\":\"CLOSE\",\"isExit\":true,\"isReport\":true}]");
        CreativeInfo plain = new CreativeInfo();
        plain.creativeCode = "c1";
        CreativeInfo own = new CreativeInfo();
        own.creativeCode = "c2";
        own.extInfoMap = Collections.singletonMap("CDP_FEEDBACK_INFO",
                "[{\"title\":\"Seen it\",\"type\":\"HIDE\",\"actionUrl\":\"https://a.example/why\",\"isExit\":false,\"isReport\":false},"
                        + "{\"type\":\"NO_TITLE\",\"isExit\":false,\"isReport\":false}]");
        position.creativeList = Arrays.asList(plain, own);

        // c1 has no menu of its own, so the position's menu is used: one CLOSE item that exits.
        CdpPopMenuItem fromPosition = CdpFeedbackUtils.getPopMenuItemsAt(position, 0).get(0);
        assertEquals("CLOSE", fromPosition.type);
        assertTrue(fromPosition.exit);
        // c2's own menu wins over the position's. Its entry without a title is dropped, leaving
        // one item, whose actionUrl comes from the JSON.
        List<CdpPopMenuItem> fromCreative = CdpFeedbackUtils.getPopMenuItems(position, null, "c2");
        assertEquals(1, fromCreative.size());
        assertEquals("https://a.example/why", fromCreative.get(0).actionUrl);
        // Index 5 is past the two creatives and gives null, not an empty list.
        assertNull(CdpFeedbackUtils.getPopMenuItemsAt(position, 5));

        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        // With the close switch on, no menu is built even where one exists. The switch is cleared
        // in finally so other tests see the default.
        config.saveConfig("UCDP_FEEDBACK_CLOSE", "true");
        try {
            assertNull(CdpFeedbackUtils.getPopMenuItemsAt(position, 0));
        } finally {
            config.saveConfig("UCDP_FEEDBACK_CLOSE", null);
        }
    }

    @Test
    public void anEntryWithoutFlagsKeepsItsItemAndTheItemsAfterIt() {
        CreativeInfo creative = new CreativeInfo();
        creative.creativeCode = "c1";
        creative.extInfoMap = Collections.singletonMap("CDP_FEEDBACK_INFO",
                "[{\"title\":\"Not interested\",\"type\":\"CLOSE\"},"
                        + "{\"title\":\"Seen it\",\"type\":\"HIDE\",\"isExit\":true,\"isReport\":true}]");

        // Looked up by creative alone, with a null position.
        List<CdpPopMenuItem> items = CdpFeedbackUtils.getPopMenuItems(null, creative, "c1");
        assertEquals(2, items.size());
        assertEquals("CLOSE", items.get(0).type);
        // The first entry has no isExit or isReport yet is kept with exit false. The entry after
        // it is still read and keeps exit true.
        assertFalse(items.get(0).exit);
        assertTrue(items.get(1).exit);
    }
}
