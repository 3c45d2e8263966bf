/*
 * Robolectric test of CorpStorage. A PSK saved for a corp is read back by GetPskTask from the
 * SecurityGuard dynamic data store, and deleting it makes the read return null. The corp SSID map
 * is then saved as JSON to LocalStorage. Saves and reads finish asynchronously, so the helpers
 * poll for up to 100 rounds of 50 ms (5 s).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.android.dingtalk.alpha.common.ResultListener;
import com.alibaba.doraemon.Doraemon;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdatastore.IDynamicDataStoreComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CorpStorageTest {

    /**
     * Polls until the key's presence in the secure store matches stored; on a timeout it returns
     * quietly and the later assertions fail instead.
     */
    private static void waitForStored(String key, boolean stored) throws InterruptedException {
        IDynamicDataStoreComponent store = SecurityGuardManager.getInstance(RuntimeEnvironment.getApplication()).getDynamicDataStoreComp();
        for (int i = 0; i < 100 && (store.getString(key) != null) != stored; i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Also idles the main looper each round, so results posted to the main thread reach the
     * listener.
     */
    private static void waitFor(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 100 && list.size() < size; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aSavedPskIsReadBackFromTheSecureStoreAndSsidsPersist() throws Exception {
        // Doraemon's context is set before CorpStorage is first used.
        Doraemon.sContext = RuntimeEnvironment.getApplication();
        CorpStorage storage = CorpStorage.getInstance();
        final List<String> answers = new ArrayList<>();
        ResultListener<String> listener = new ResultListener<String>() {
            @Override
            public void onResult(String result) {
                answers.add(result);
            }
        };
        String key = CorpStorage.buildKey("corp1");

        storage.savePsk("corp1", "s3cret");
        waitForStored(key, true);
        // Clearing the in-memory cache makes GetPskTask read the secure store; it then puts the
        // value back into psks.
        storage.psks.clear();
        new GetPskTask(storage, "corp1", listener, key).run();
        waitFor(answers, 1);
        assertEquals("s3cret", answers.get(0));
        assertEquals("s3cret", storage.psks.get("corp1"));

        // After the delete has reached the store, the read answers null.
        storage.deletePsk("corp1");
        waitForStored(key, false);
        new GetPskTask(storage, "corp1", listener, key).run();
        waitFor(answers, 2);
        assertNull(answers.get(1));

        // The SSID map is written as a JSON object from corp to its list of SSIDs, under the key
        // alpha_corp_ssids.
        storage.corpSsids.put("corp1", Arrays.asList("office", "guest"));
        storage.saveCorpSsidsToLocal();
        assertEquals("{\"corp1\":[\"office\",\"guest\"]}", LocalStorage.getString("alpha_corp_ssids"));
    }
}
