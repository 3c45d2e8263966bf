/*
 * Checks that logGeneral writes, under the general tag, a line made of the key, a colon, the key
 * in brackets, and then the arguments joined with no separators.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppLoggerTest {

    @Test
    public void generalLineIsTheKeyInBracketsThenTheArgs() {
        AppLogger.logGeneral("init", "a", 1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("general");
        assertEquals("init: [init]a1", logs.get(logs.size() - 1).msg);
    }
}
