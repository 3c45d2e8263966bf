// Stand-in for the user module's string helpers: the title of the ecology (cooperation space) entry.
package com.alibaba.android.user.utils;

import unnamed.AppContextHolder;
import unnamed.R;

public final class UserStringUtils {
    private UserStringUtils() {
    }

    public static String getEcologyTitle() {
        return AppContextHolder.getString(R.string.dt_org_cooperation_space);
    }
}
