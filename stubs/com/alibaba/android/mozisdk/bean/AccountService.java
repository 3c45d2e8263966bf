// Stand-in for the meeting SDK's account contract; the app hands in MoziAccountServiceImpl.
package com.alibaba.android.mozisdk.bean;

public interface AccountService {
    String getUid();

    String getNick();

    String getAvatarMediaId();
}
