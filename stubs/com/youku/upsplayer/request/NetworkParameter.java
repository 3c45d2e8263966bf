// Stand-in for the play-info client's network settings.
package com.youku.upsplayer.request;

public class NetworkParameter {
    public int connect_timeout;
    public int read_timeout;
    public String cookie;
    public String userAgent;
}
