/*
 * Exposes HeaderView as a template plugin. createView builds and stores the view, and updateAttr
 * feeds it a card model parsed from the "model" attribute's JSON. createView must run first,
 * because updateAttr uses the stored view.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.plugin;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.template.AbsFBPlugin;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.fortunealertsdk.ucdp.model.BaseCardModel;
import com.alipay.mobile.fortunealertsdk.ucdp.view.HeaderView;

public final class HeaderViewPlugin extends AbsFBPlugin {

    /**
     * 视图
     */
    private HeaderView headerView;

    @Override
    public final View createView(Context context) {
        headerView = new HeaderView(context);
        return headerView;
    }

    @Override
    public final boolean updateAttr(String key, String value) {
        // Keys other than "model" are not handled and return false.
        if ("model".equals(key)) {
            // A parse failure, or a view not yet created, is logged with the raw value and returns
            // false.
            try {
                // 实例化
                BaseCardModel baseCardModel = JSON.parseObject(value, BaseCardModel.class);
                headerView.setData(baseCardModel,"",false);
                return true;
            } catch (Exception e) {
                UcdpLog.error("HeaderViewPlugin","HeaderView updateAttr error:"+value);
                return false;
            }
        } else {
            return false;
        }
    }

}
