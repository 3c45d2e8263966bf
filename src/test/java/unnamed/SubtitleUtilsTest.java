/*
 * Tests SubtitleUtils.INSTANCE, which fetches a conference session's subtitle config, caches it on
 * the session's local extension and chooses the speak language. The first test takes one session
 * from having no config to having an open config. It checks that the stored preferred language is
 * applied only on the first successful fetch, then tries a session whose languages do not include
 * the preference and a session with no languages. The second test checks that isSubtitleOpen reads
 * the cached info and gives way to business function control once that gray switch is enabled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.ConfBusinessService;
import com.alibaba.android.mozisdk.conf.subtitle.SubtitleInfo;
import com.alibaba.android.mozisdk.conf.subtitle.SubtitleService;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziBizFunctionModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleUtilsTest {

    /**
     * Builds info that is both open and available, with one speak language per argument; with no
     * arguments the list is empty rather than null.
     */
    private static SubtitleInfo openInfo(String... speakLanguages) {
        SubtitleInfo info = new SubtitleInfo();
        info.isServiceOpen = true;
        info.isServiceAvailable = true;
        info.speakLanguage = new java.util.ArrayList<>();
        for (String type : speakLanguages) {
            info.speakLanguage.add(new SubtitleInfo.Language(type));
        }
        return info;
    }

    @Test
    public void theConfigIsCachedAndThePreferredSpeakLanguageIsSetOnce() {
        LocalStorage.putString("prefer_speak_language", "ja");
        ConfSession session = ConfRunningViewsTest.runningSession();
        SubtitleService service = session.getAPI(SubtitleService.class);
        SubtitleUtils.INSTANCE.fetchSubtitleConfig(session);
        // While the service holds no config, a fetch caches nothing.
        assertNull(SubtitleUtils.INSTANCE.getSubtitleInfo(session));

        SubtitleInfo info = openInfo("zh", "ja");
        service.setSubtitleConfigInfo(info);
        SubtitleUtils.INSTANCE.fetchSubtitleConfig(session);
        assertEquals(info, SubtitleUtils.INSTANCE.getSubtitleInfo(session));
        // A successful fetch also sets subtitle_show to "true" on the local extension.
        assertEquals("true", session.getLocalExtension().get("subtitle_show"));
        // "ja" is both preferred and offered, so it wins over "zh", the first entry.
        assertEquals("ja", service.getCurrentSpeakLanguage());

        LocalStorage.putString("prefer_speak_language", "en");
        SubtitleUtils.INSTANCE.fetchSubtitleConfig(session);
        // Changing the preference after the first fetch has no effect, because this session
        // already has a language set.
        assertEquals("ja", service.getCurrentSpeakLanguage());

        ConfSession other = ConfRunningViewsTest.runningSession();
        other.getAPI(SubtitleService.class).setSubtitleConfigInfo(openInfo("zh"));
        SubtitleUtils.INSTANCE.fetchSubtitleConfig(other);
        // The preference, still "en", is not offered here, so the session ends on "zh", the only
        // language offered.
        assertEquals("zh", other.getAPI(SubtitleService.class).getCurrentSpeakLanguage());

        ConfSession none = ConfRunningViewsTest.runningSession();
        none.getAPI(SubtitleService.class).setSubtitleConfigInfo(openInfo());
        SubtitleUtils.INSTANCE.fetchSubtitleConfig(none);
        // With an empty language list, no speak language is set at all.
        assertNull(none.getAPI(SubtitleService.class).getCurrentSpeakLanguage());
    }

    @Test
    public void subtitlesAreOpenOnlyWhereTheBusinessFunctionAllowsTranslation() {
        ConfSession session = ConfRunningViewsTest.runningSession();
        assertFalse(SubtitleUtils.INSTANCE.isSubtitleOpen(session));
        // Putting open info under the "subtitle_info" key is enough to make isSubtitleOpen return
        // true.
        session.getLocalExtension().put("subtitle_info", openInfo("zh"));
        assertTrue(SubtitleUtils.INSTANCE.isSubtitleOpen(session));

        // Once business function control is on, the translation function with enable false
        // overrides the open info.
        session.getSessionConfig().setProperty(SessionConfig.GrayKey.BIZ_FUNCTION_CONTROL_ENABLE, true);
        MoziBizFunctionModel translation = new MoziBizFunctionModel();
        translation.functionKey = "enable_conf_to_translation";
        translation.enable = false;
        session.getAPI(ConfBusinessService.class).initBizFunctionData(Collections.singletonList(translation));
        assertFalse(SubtitleUtils.INSTANCE.isSubtitleOpen(session));
    }
}
