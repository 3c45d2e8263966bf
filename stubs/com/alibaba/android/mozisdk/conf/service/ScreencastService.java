// Plain stand-in for the meeting SDK's screen-share service (no screen capture here): keeps the music-mode flag
// that a share's audio would use.
package com.alibaba.android.mozisdk.conf.service;

public class ScreencastService {
    public boolean audioMusicMode;

    public void saveAudioMusicMode(boolean musicMode) {
        audioMusicMode = musicMode;
    }
}
