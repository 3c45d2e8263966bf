package com.alipay.playerservice.data.request;

import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.error.VideoRequestError;

/**
 * The answer of one online play-info request.
 */
public interface OnVideoRequestListener {

    void onSuccess(SdkVideoInfo info);

    void onError(VideoRequestError error);
}
