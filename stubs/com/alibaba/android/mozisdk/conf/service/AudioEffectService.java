// Stand-in for the meeting SDK's audio effect service contract (the app's AudioEffectServiceImpl implements it).
package com.alibaba.android.mozisdk.conf.service;

public interface AudioEffectService {
    void openMusicMode();

    void closeMusicMode(int level);
}
