/*
 * Checks UpsVideoInfoRequest.requestVideoInfo against UpsCacheManager. A vid found in the cache is
 * answered at once with the cached SdkVideoInfo, whose requestTag is first overwritten with the
 * new request's tag. A vid not in the cache is answered with a VideoRequestError, and nothing is
 * cached for it. A cancelled request answers neither way. Every answer is appended to one list in
 * arrival order, so each list index ties an assertion to one request.
 */
package com.alipay.playerservice.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpsVideoInfoRequestTest {

    /**
     * Success infos and failure errors share this list; position, not type, tells which request
     * answered.
     */
    private final List<Object> answers = new ArrayList<>();
    private final IVideoInfoRequest.Callback callback = new IVideoInfoRequest.Callback() {
        @Override
        public void onSuccess(SdkVideoInfo info) {
            answers.add(info);
        }

        @Override
        public void onFailure(VideoRequestError error) {
            answers.add(error);
        }
    };

    @Test
    public void cachedInfoAnswersAtOnceOtherwiseTheOnlineErrorComesBack() {
        PlayVideoInfo cached = play("XVID1", "tag2");
        SdkVideoInfo info = new SdkVideoInfo(play("XVID1", "tag1"));
        // Cached under "XVID1" with tag "tag1"; the request below carries "tag2".
        UpsCacheManager.put("XVID1", info);
        request().requestVideoInfo(cached, callback);
        assertEquals(info, answers.get(0));
        // The cached object itself is changed in place to carry the latest request's tag.
        assertEquals("tag2", info.requestTag);

        PlayVideoInfo online = play("XVID2", "tag3");
        // Even with the timeout fallback enabled, the online attempt is expected to end in a
        // VideoRequestError.
        online.enableTimeoutFallback = true;
        request().requestVideoInfo(online, callback);
        assertEquals(VideoRequestError.class, answers.get(1).getClass());
        // A failed online request must not leave an entry in the cache.
        assertNull(UpsCacheManager.get("XVID2"));

        UpsVideoInfoRequest cancelled = request();
        cancelled.cancel();
        cancelled.requestVideoInfo(cached, callback);
        // The size stays 2: after cancel the request answers nothing, even for a vid that is in
        // the cache.
        assertEquals(2, answers.size());
    }

    /**
     * Each call builds a new request, so cancelling one does not affect the others.
     */
    private static UpsVideoInfoRequest request() {
        return new UpsVideoInfoRequest(RuntimeEnvironment.getApplication(), new PlayerConfig(), new PlayTimeTrack());
    }

    private static PlayVideoInfo play(String vid, String tag) {
        PlayVideoInfo playVideoInfo = new PlayVideoInfo();
        playVideoInfo.vid = vid;
        playVideoInfo.requestTag = tag;
        return playVideoInfo;
    }
}
