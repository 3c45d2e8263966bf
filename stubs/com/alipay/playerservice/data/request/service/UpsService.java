// Plain stand-in for the video play-info server: it is not here, so each request is kept and answered with an error.
package com.alipay.playerservice.data.request.service;

import android.content.Context;

import com.alipay.playerservice.PlayerConfig;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.data.request.OnVideoRequestListener;
import com.alipay.playerservice.error.VideoRequestError;
import com.alipay.playerservice.statistics.PlayTimeTrack;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.util.Map;

public class UpsService {

    public static final int ERROR_NO_SERVER = -1;
    public static volatile PlayVideoInfo lastRequest;

    public UpsService(Context context, PlayerConfig playerConfig, PlayTimeTrack playTimeTrack) {
    }

    /**
     * onError runs before request returns, unlike a networked call; extraParams, netParam,
     * videoInfo and loadType go unused.
     */
    public void request(PlayVideoInfo playVideoInfo, Map<String, String> extraParams, NetworkParameter netParam,
            SdkVideoInfo videoInfo, OnVideoRequestListener listener, String loadType) {
        lastRequest = playVideoInfo;
        listener.onError(new VideoRequestError(ERROR_NO_SERVER, "no play-info server"));
    }
}
