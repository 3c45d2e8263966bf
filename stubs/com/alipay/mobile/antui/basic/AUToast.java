// Stand-in for the AntUI toast: a plain Android toast.
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.widget.Toast;

public class AUToast {

    public static Toast makeToast(Context context, int iconType, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        return toast;
    }
}
