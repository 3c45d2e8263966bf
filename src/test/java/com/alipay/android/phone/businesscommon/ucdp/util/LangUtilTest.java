/*
 * Checks LangUtil, which stores the language per position code in the ucdp_positioninfo_lang
 * shared preferences and reports whether it has changed since, and MapConverter, which converts
 * between Java maps and wire entries. The locale is set to China before each language check, so
 * the saved value is zh-CN.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LangUtilTest {

    @Test
    public void languageIsSavedPerPositionCodeAndAChangeIsSeen() {
        Locale.setDefault(Locale.CHINA);
        // A code never saved counts as changed.
        assertTrue(LangUtil.isLangChanged("HOME_BANNER"));
        LangUtil.saveLanguage("HOME_BANNER");
        // An empty code reports no change.
        assertFalse(LangUtil.isLangChanged(""));
        assertEquals("zh-CN", RuntimeEnvironment.getApplication()
                .getSharedPreferences("ucdp_positioninfo_lang", 0).getString("HOME_BANNER", null));
    }

    @Test
    public void aPositionSavedInTheCurrentLanguageNoLongerReportsAChange() {
        Locale.setDefault(Locale.CHINA);
        assertTrue(LangUtil.isLangChanged("HOME_FLOOR"));
        LangUtil.saveLanguage("HOME_FLOOR");
        assertFalse(LangUtil.isLangChanged("HOME_FLOOR"));
    }

    @Test
    public void mapsRoundTripThroughTheWireEntries() {
        MapStringString wire = MapConverter.toMapStringString(Collections.singletonMap("adCode", "310000"));
        assertEquals("adCode", wire.entries.get(0).key);
        assertEquals(Collections.singletonMap("adCode", "310000"), MapConverter.toMap(wire));
        // An empty map gives null, not an empty wire object.
        assertNull(MapConverter.toMapStringString(Collections.emptyMap()));
    }
}
