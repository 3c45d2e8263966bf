/*
 * Binds workbench models to a UcdpWorkBenchView and passes the destroy callback on to it. The view
 * given to the constructor must be a UcdpWorkBenchView, or the cast fails.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.component.workbench;

import android.view.View;

import com.alipay.mobile.fortunealertsdk.ucdp.binder.CardBinder;
import com.alipay.mobile.fortunealertsdk.ucdp.model.FinWorkBenchModel;

import unnamed.BaseCardViewHolder;

/**
 * 工作台卡片视图持有者
 */
public final class WorkBenchViewHolder extends BaseCardViewHolder implements CardBinder {

    /**
     * 视图
     */
    private UcdpWorkBenchView workBenchView = null;


    @Override
    public final void bindData(int i, Object o) {
        // The position is ignored, and the object must be a FinWorkBenchModel or the cast throws.
        renderModel((FinWorkBenchModel)o);
    }


    /**
     * @param view 视图
     */
    public WorkBenchViewHolder(View view, ComponentContext componentContext) {
        super(view, componentContext);
        workBenchView = (UcdpWorkBenchView)view;
    }


    /**
     * 渲染
     */
    private void renderModel(FinWorkBenchModel dataModel) {
        if (workBenchView != null) {
            workBenchView.renderData(dataModel);
        }
    }

    /**
     * 卡片销毁回调
     */
    @Override
    public final void onDestroy() {
        if (workBenchView != null) {
            workBenchView.onDestroy();
        }
    }
}
