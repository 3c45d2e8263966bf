// Stand-in for the player SDK's timing track: keeps when the play-info request started.
package com.alipay.playerservice.statistics;

public class PlayTimeTrack {
    public long requestStartMillis;

    public void trackRequestStart() {
        requestStartMillis = System.currentTimeMillis();
    }
}
