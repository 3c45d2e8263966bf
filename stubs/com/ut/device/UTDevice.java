// Stand-in for the device-id SDK: the device's Android id.
package com.ut.device;

import android.content.Context;
import android.provider.Settings;

public class UTDevice {
    public static String getUtdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
