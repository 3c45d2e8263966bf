// Stand-in for the RTC live engine's screencast and audio-share observer contracts.
package com.alibaba.android.mcslive.services;

public interface ScreencastService {

    interface ScreencastObserver {
        void onScreencastChanged(boolean casting);
    }

    interface AudioShareObserver {
        void onAudioShareChanged(boolean sharing);
    }
}
