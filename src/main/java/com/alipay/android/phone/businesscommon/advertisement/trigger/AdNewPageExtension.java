/*
 * Hooks into page loading in the mini-program container to clear ads left from earlier pages and
 * check the new page for ads. setNode keeps a weak reference to the page unless its start
 * parameter bizType is "Advertisement". loadUrlDirectlyWithNoIntercept hands the url to
 * showOrClearDynamic, which needs that reference; the other callbacks only log. So setNode must
 * have stored an H5Page before any clearing or checking can happen.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.biz.PageLoadUrlNoInterceptorPoint;
import com.alibaba.ariver.app.api.point.embedview.EmbedWebviewLoadPoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.config.AdSwitch;
import com.alipay.android.phone.businesscommon.advertisement.h5.H5DynamicViewMgr;
import com.alipay.android.phone.businesscommon.advertisement.helper.CdpConfig;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebulax.engine.api.extensions.url.BeforeShouldLoadUrlPoint;
import com.alipay.mobile.nebulax.engine.api.extensions.url.ShouldLoadUrlPoint;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdNewPageExtension implements PageLoadUrlNoInterceptorPoint, EmbedWebviewLoadPoint, NodeAware<Page>,
        BeforeShouldLoadUrlPoint, ShouldLoadUrlPoint {
    private static final String TAG = "AdNewPageExtension";
    /**
     * Stays null when setNode skipped the page, which makes showOrClearDynamic return without
     * acting.
     */
    private WeakReference<Page> mPageRef;


    @Override
    public void onInitialized() {

    }

    public void onPageLoaded(Page page, Map<String, Object> map) {
        AdLog.d("AdNewPageExtension onPageLoaded "+page.getOriginalURI());
    }

    public void onPageLoadError(Page page, Map<String, Object> map) {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void beforeShouldOverrideUrlLoading(String url) {
        AdLog.d("AdNewPageExtension beforeShouldOverrideUrlLoading "+url);
    }

    public void loadUrlDirectlyWithNoIntercept(JSONObject jsonObject, String url, int timeOut) {
        AdLog.d("AdNewPageExtension loadUrlDirectlyWithNoIntercept "+url);
        showOrClearDynamic(url);
    }

    @Override
    public ShouldLoadUrlPoint.LoadResult shouldLoad(JSONObject param, String url, ShouldLoadUrlPoint.LoadType loadType) {
        // Only logs; this path does not reach showOrClearDynamic.
        AdLog.d("AdNewPageExtension shouldLoad "+url);
        return null;
    }

    /**
     * Does nothing when the dynamic view switch is off, the url is empty or the stored page is not
     * an H5Page. Old views are cleared against the new url before currentUrl changes; a url on the
     * ignore list skips both steps but is still checked for ads.
     */
    private void showOrClearDynamic(String url){
        if(!AdSwitch.isDynamicViewEnabled()){
            AdLog.w("AdNewPageExtension showOrClearDynamic fallback!");
            return;
        }
        if(TextUtils.isEmpty(url)){
            AdLog.w("AdNewPageExtension showOrClearDynamic url is empty!");
            return;
        }
        AdLog.d("AdNewPageExtension showOrClearDynamic "+url);

        try{
            H5Page h5Page = null;
            if(mPageRef != null && mPageRef.get() != null && mPageRef.get() instanceof H5Page){
                h5Page = (H5Page) mPageRef.get();
            }
            if(h5Page == null){
                return;
            }
            if(!CdpConfig.isIgnoredRemoveUrl(url)){
                H5DynamicViewMgr.clearDynamicViewsExcept(url);
                H5DynamicViewMgr.setCurrentUrl(url);
            }
            CheckAdInH5Trigger.check(h5Page, url);
        }catch (Exception ex){
            // Any failure in clearing or checking is logged here so it does not propagate into the
            // page load.
            AdLog.e("AdNewPageExtension showOrClearDynamic error", ex);
        }
    }

    @Override
    public void setNode(WeakReference<Page> nodeWeakReference) {
        //启动参数bizType为Advertisement时跳过
        try {
            if (nodeWeakReference != null && nodeWeakReference.get() != null) {
                final String bizType = nodeWeakReference.get().getStartParams().getString("bizType");
                if (TextUtils.equals(bizType, "Advertisement")) {
                    return;
                }
            }
        } catch (Exception e) {
            // If reading the start params fails, the page is still stored below.
            AdLog.e("AdViewH5Plugin setNode. error getting bizType", e);
        }

        // The url is used only for the log line; an empty string is used when the page is missing
        // or is not an H5Page.
        final String url = nodeWeakReference != null && nodeWeakReference.get() != null && nodeWeakReference.get() instanceof H5Page ?
                ((H5Page) nodeWeakReference.get()).getUrl() : "";
        AdLog.d("AdNewPageExtension setNode "+url);
        mPageRef = nodeWeakReference;
    }

    @Override
    public Class<Page> getNodeType() {
        return Page.class;
    }
}
