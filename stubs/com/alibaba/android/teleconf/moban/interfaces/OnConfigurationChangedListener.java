// Stand-in for the conference page framework's configuration-change contract.
package com.alibaba.android.teleconf.moban.interfaces;

import android.content.res.Configuration;

public interface OnConfigurationChangedListener {
    void onConfigurationChanged(Configuration newConfig);
}
