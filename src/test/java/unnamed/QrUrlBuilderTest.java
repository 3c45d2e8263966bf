/*
 * Checks QR URL building: the path is joined to a fixed host, parameters become key=value pairs
 * joined by '&', a numeric "_r" timestamp is written into the caller's own map, null values are
 * dropped, and no '?' appears when there are no parameters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class QrUrlBuilderTest {

    @Test
    public void hostTypeAndParamsWithTimestampAddedToCallersMapAndNullValuesSkipped() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", "a b");
        params.put("gone", null);
        String url = QrUrlBuilder.buildQrUrl("/join", params);

        String stamp = (String) params.get("_r");
        assertTrue(stamp.matches("\\d+"));
        String prefix = "https://qr.app.example/join?";
        assertTrue(url, url.startsWith(prefix));
        // The pairs are compared as sets because HashMap order is not fixed. "a b" shows that
        // values are joined without URL encoding.
        assertEquals(new HashSet<>(Arrays.asList("code=a b", "_r=" + stamp)),
                new HashSet<>(Arrays.asList(url.substring(prefix.length()).split("&"))));

        assertEquals("https://qr.app.example/join", QrUrlBuilder.buildQrUrl("/join"));
    }
}
