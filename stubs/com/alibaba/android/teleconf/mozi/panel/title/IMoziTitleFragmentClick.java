// Stand-in for the conference title panel's plug-in contract: a title tap opens the fragment the plug-in returns.
package com.alibaba.android.teleconf.mozi.panel.title;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public interface IMoziTitleFragmentClick {
    Fragment onClickConfInfo(PluginContext pluginContext);

    class PluginContext {
        public FragmentManager fragmentManager;
    }
}
