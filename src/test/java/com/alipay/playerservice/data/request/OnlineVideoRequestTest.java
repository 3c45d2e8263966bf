/*
 * Checks OnlineVideoRequest.requestVideo. With playType 2 the request hands the same SdkVideoInfo
 * straight to the listener and never sets PlayTimeTrack.requestStartMillis. Otherwise it builds an
 * upsplayer PlayVideoInfo and records it in UpsService.lastRequest, which the test reads. The
 * recorded request takes its showid from the vid, its qxd from SdkVideoInfo, and its h265 and
 * stoken values from PlayerConfig, alongside fixed ccode, tq and media_type values.
 */
package com.alipay.playerservice.data.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.request.service.UpsService;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnlineVideoRequestTest {

    /**
     * Set only by onSuccess; errors are ignored, so a failing request leaves the previous value in
     * place.
     */
    private SdkVideoInfo answered;

    private final OnVideoRequestListener listener = new OnVideoRequestListener() {
        @Override
        public void onSuccess(SdkVideoInfo info) {
            answered = info;
        }

        @Override
        public void onError(VideoRequestError error) {
        }
    };

    @Test
    public void localPlayAnswersAtOnceAndAnOnlineRequestCarriesThePlayerSettings() {
        PlayerConfig config = new PlayerConfig();
        config.h265Config = "H265";
        config.configParams.put("stoken", "s1");
        PlayTimeTrack track = new PlayTimeTrack();
        OnlineVideoRequest request = new OnlineVideoRequest(RuntimeEnvironment.getApplication(), config, track);

        PlayVideoInfo local = new PlayVideoInfo();
        local.playType = 2;
        SdkVideoInfo localInfo = new SdkVideoInfo(local);
        // With playType 2 the listener is expected to get back the very object passed in, without
        // any network request.
        request.requestVideo(localInfo, "normal_load", listener);
        assertSame(localInfo, answered);
        // Still 0, so the request did not start timing for the playType 2 case.
        assertEquals(0L, track.requestStartMillis);

        PlayVideoInfo online = new PlayVideoInfo();
        // The vid "showabc" is expected to be sent as showid, with the request's vid left empty.
        online.vid = "showabc";
        SdkVideoInfo onlineInfo = new SdkVideoInfo(online);
        onlineInfo.qxdEnabled = true;
        // With qxdEnabled true and quality 1, the test expects qxd "3" in the outgoing request.
        onlineInfo.quality = 1;
        request.requestVideo(onlineInfo, "retry_load", listener);
        // UpsService keeps the last request it was handed, so the test can check the fields
        // without a server.
        com.youku.upsplayer.request.PlayVideoInfo sent = UpsService.lastRequest;
        assertEquals("showabc", sent.showid);
        assertEquals("", sent.vid);
        assertEquals("3", sent.qxd);
        assertEquals("01010101", sent.ccode);
        // h265 is "1" because config.h265Config was set to "H265" above.
        assertEquals("1", sent.h265);
        assertEquals("1", sent.tq);
        assertEquals("s1", sent.stoken);
        // Media types are sent as one comma-separated string.
        assertEquals("standard,audio", sent.media_type);
    }
}
