/*
 * A request takes the play info and a callback, and the callback's two methods report either the
 * fetched SdkVideoInfo or a VideoRequestError.
 */
package com.alipay.playerservice.data;

import com.alipay.playerservice.PlayVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;

/**
 * Fetches the play info of a video once.
 */
public interface IVideoInfoRequest {

    interface Callback {
        void onSuccess(SdkVideoInfo info);

        void onFailure(VideoRequestError error);
    }

    void requestVideoInfo(PlayVideoInfo playInfo, Callback callback);

    void cancel();
}
