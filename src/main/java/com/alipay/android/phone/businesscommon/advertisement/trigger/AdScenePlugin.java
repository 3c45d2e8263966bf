/*
 * Listens to page lifecycle events in the H5 container. Each event goes to the float view manager,
 * and unless a remote switch turns it off, the current lifecycle state is forwarded to the ad
 * service for web views.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.impl.AdvertisementServiceImpl;
import com.alipay.android.phone.businesscommon.advertisement.ui.floatview.FloatViewMgr;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.base.config.SimpleConfigGetter;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5ScenePlugin;

public class AdScenePlugin extends H5ScenePlugin {

    protected SceneCode getCode() {
        return SceneCode.LIFECYCLE;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        super.interceptEvent(event, context);
        // Every event reaches FloatViewMgr regardless of the switch below.
        FloatViewMgr.getInstance().handleH5Event(event);

        // Only the exact string "true" turns the notification off; a missing or other value keeps
        // it on.
        boolean notifyClosed = TextUtils.equals(SimpleConfigGetter.INSTANCE.getConfig(
                "CDP_NEBULA_LIFECYCLE_NOTIFY_CLOSED"), "true");
        if (!notifyClosed) {
            final JSONObject state = getState();
            AdLog.d("AdScenePlugin intercept Event state: "+state);
            final AdvertisementServiceImpl instance = AdvertisementServiceImpl.getInstance();
            if(instance != null){
                instance.notifyPageLifeCycle2WebView(state);
            }
        } else {
            AdLog.d("AdScenePlugin interceptEvent CDP_NEBULA_LIFECYCLE_NOTIFY_CLOSED fallback");
        }

        // Returns false so the event is not consumed here.
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        return super.handleEvent(event, context);
    }
}
