/*
 * Checks that a fallback mark file under the cache directory, once created, reports the fallback
 * through the registered callback and keeps reading as existing even after it is deleted. The test
 * first confirms that the stack-trace fix is not needed on this platform. It then installs a
 * callback that records names and a name filter that turns the fallback cache on. A finally block
 * clears the filter, so later tests run with no filter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.dingtalk.anrcanary.compat.ANRCanaryCompat;
import com.alibaba.android.dingtalk.anrcanary.compat.FixGetStacktraceAbortResult;
import com.alibaba.android.dingtalk.anrcanary.compat.IFallbackCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FallbackCacheTest {

    @Test
    public void aFallbackMarkIsSeenOnceAndItsAnswerKeptForTheProcess() {
        CanaryTestSupport.monitor();
        Context context = RuntimeEnvironment.getApplication();
        // this platform needs no stack fix, so no mark is ever written by the fix itself
        assertEquals(FixGetStacktraceAbortResult.Type.NEED_NOT_FIX,
                ANRCanaryCompat.fixGetStacktrace(context, null, null).getType());

        final List<String> fallbacks = new ArrayList<>();
        FallbackCache.setCallback(new IFallbackCallback() {
            @Override
            public void onFallbackOccur(String name) {
                fallbacks.add(name);
            }
        });
        // Only this one flag name matches, so the filter turns on the fallback cache and nothing
        // else.
        CompatFlags.fallbackChecker = new StringFilter() {
            @Override
            public boolean matches(String name) {
                return "mark_fallback_cache_enable_android".equals(name);
            }
        };
        try {
            // The mark path is the cache directory's anrCanary folder plus the prefix and the
            // suffix MAIN, as asserted next.
            File mark = FallbackCache.getCacheFile(context, "test_fallback_");
            assertEquals(new File(context.getCacheDir(), "anrCanary/test_fallback_MAIN"), mark);
            assertTrue(FallbackCache.createCacheFile(context, mark));
            assertTrue(FallbackCache.exists(mark));
            assertTrue(FallbackCache.deleteWithRetry(mark));
            // The file is gone, yet exists still answers true because the first answer is kept;
            // the callback heard exactly one name, the mark's file name.
            assertTrue(FallbackCache.exists(mark));
            assertEquals("[test_fallback_MAIN]", fallbacks.toString());
        } finally {
            CompatFlags.fallbackChecker = null;
        }
    }
}
