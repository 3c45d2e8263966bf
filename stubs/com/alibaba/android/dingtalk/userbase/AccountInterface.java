// Stand-in for the maker's account module interface, as its plugin base class: sign-in is not rebuilt, so no one
// is signed in and a login request does nothing.
package com.alibaba.android.dingtalk.userbase;

import android.app.Activity;
import android.os.Bundle;

public class AccountInterface {

    private static volatile AccountInterface sInstance;

    public static AccountInterface getInstance() {
        if (sInstance == null) {
            synchronized (AccountInterface.class) {
                if (sInstance == null) {
                    sInstance = new AccountInterface();
                }
            }
        }
        return sInstance;
    }

    public boolean isInternalUser() {
        return false;
    }

    public void startLogin(Activity activity, Bundle extras) {
    }
}
