// Stand-in for the mPaaS storage SDK's preferences manager: preferences by file name.
package com.alipay.android.phone.mobilesdk.storage.sp;

import android.content.Context;

public class SharedPreferencesManager {

    public static APSharedPreferences getInstance(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        return new APSharedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
