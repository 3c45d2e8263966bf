// Stand-in for the AV base library's barrage row factory: a page may hand in its own row views.
package com.alibaba.android.avbase.barrage;

import android.view.View;
import android.view.ViewGroup;

public final class BarrageViewHolderFactory {

    public interface IViewFactory {
        View createView(ViewGroup parent, IBarrageData data);
    }
}
