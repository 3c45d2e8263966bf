package com.alipay.playerservice.data;

import com.alipay.playerservice.PlayVideoInfo;

/**
 * What the player knows of one video: the request it came from and the play-info fields the
 * request sends.
 */
public class SdkVideoInfo {
    public String vid;
    public String requestTag;
    public int startPoint;
    public int playType;
    public int upsInterfaceVersion;
    public String compress;
    public boolean qxdEnabled;
    public int quality;
    public String password;
    public String src;
    public String language;
    public String ccode;
    public int showVideoSeq;
    public boolean notRequest265;
    public int drmType;
    private String psid;

    public SdkVideoInfo(PlayVideoInfo playVideoInfo) {
        if (playVideoInfo != null) {
            vid = playVideoInfo.vid;
            requestTag = playVideoInfo.requestTag;
            startPoint = playVideoInfo.startPoint;
            playType = playVideoInfo.playType;
        }
    }

    public String getPsid() {
        return psid;
    }
}
