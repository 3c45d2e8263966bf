// Stand-in for the maker's user engine interface, as its plugin base class: no user is signed in (uid 0, no profile).
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

public class UserEngineInterface {

    private static volatile UserEngineInterface sInstance;

    public static UserEngineInterface getInstance() {
        if (sInstance == null) {
            synchronized (UserEngineInterface.class) {
                if (sInstance == null) {
                    sInstance = new UserEngineInterface();
                }
            }
        }
        return sInstance;
    }

    public static UserEngineInterface getInterfaceImpl() {
        return getInstance();
    }

    public static UserEngineInterface a() {
        return getInstance();
    }

    public long getCurrentUid() {
        return 0L;
    }

    public long getUserId() {
        return getCurrentUid();
    }

    public Long getCurrentOrgId() {
        return null;
    }

    public UserProfileExtensionObject getCurrentUserProfile() {
        return null;
    }

    public UserProfileExtensionObject getUserProfile() {
        return getCurrentUserProfile();
    }

    public UserProfileExtensionObject c() {
        return getCurrentUserProfile();
    }
}
