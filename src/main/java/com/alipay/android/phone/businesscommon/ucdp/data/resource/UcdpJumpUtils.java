/*
 * Opens a resource URL either in the current process or through the normal launcher. jumpToUrl
 * returns -1 for an empty URL or when a needed service or appId is missing. It returns 0 when a
 * config flag forces a current-process start, and 1 otherwise; failures inside the start calls are
 * logged, not reflected in the code. getQueryKeys and parseQueryToBundle turn a URL query into
 * launch parameters for the appId path.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.ucdp.util.ServiceLocator;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpConfig;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.ipc.IPCMainProcessService;
import com.alipay.mobile.nebulaappproxy.ipc.IPCMainProcessServiceImpl;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 资源跳转统一处理
 *
 */
public final class UcdpJumpUtils {

    /**
     * 资源跳转
     * 当前进程跳转返回0，否则返回1，通用失败返回-1
     */
    public static int jumpToUrl(String url){
        if(StringUtils.isEmpty(url))
            return -1;

        String logMsg = "excuteAction url: " + url;
        UcdpLog.debug3("UCDPJumpUtils", logMsg);

        //是否总是需要在当前进程跳转
        if(UcdpConfig.alwaysStartInCurrentProcess()){

            //alipays 协议跳转
            if (url.startsWith("alipays://")) {
                Uri uri = Uri.parse(url);

                SchemeService schemeService = ServiceLocator.findService(SchemeService.class);
                if (schemeService == null)
                    return -1;

                String targetAppId = schemeService.getAppId(uri);
                Bundle bundle = schemeService.getParams(uri);
                bundle.putBoolean("START_APP_IN_CURRENT_PROCESS", true);

                // 将 Bundle 逐项映射为 JSONObject
                JSONObject params = new JSONObject();
                // Each bundle value is copied into JSON because the IPC startApp takes a
                // JSONObject; a key that fails to convert is logged and left out, and the others
                // still go through.
                for (String key : bundle.keySet()) {
                    try {
                        params.put(key, bundle.get(key));
                    } catch (JSONException e) {
                        UcdpLog.error5("UCDPJumpUtils", "fail convert bundle to json, key: " + key, e);
                    }
                }



                try {
                    H5EventHandlerService h5EventHandlerService = (H5EventHandlerService) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
                    // Calls IPCMainProcessServiceImpl directly when the H5 event handler service
                    // is not found; otherwise the call goes through that service's IPC proxy.
                    if (h5EventHandlerService == null) {
                        IPCMainProcessServiceImpl.getInstance().startApp("", targetAppId, params, false);
                    } else {
                        IPCMainProcessService ipcMainProcessService = h5EventHandlerService.getIpcProxy(IPCMainProcessService.class);
                        ipcMainProcessService.startApp("", targetAppId, params, false);
                    }
                } catch (Throwable e) {
                    UcdpLog.error5("UCDPJumpUtils", "fail start app", e);
                }

                return 0;
            }

            //默认跳转调用H5
            String newUrl = URLDecoder.decode(url);
            Bundle bundle = new Bundle();
            bundle.putString("url", newUrl);
            bundle.putBoolean("START_APP_IN_CURRENT_PROCESS", true);
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "20000067", bundle);

            return 0;
        }

        try {
            // Any URL starting with http, which includes https, opens with the title bar shown and
            // the toolbar hidden. Other URLs must carry an appId query parameter naming the app to
            // start, and all their query parameters become the launch bundle.
            if (url.startsWith("http")) {
                //调用H5
                Bundle h5bundle = new Bundle();
                h5bundle.putBoolean("showToolBar", false);
                h5bundle.putBoolean("showTitleBar", true);
                h5bundle.putString("url", url);
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "20000067", h5bundle);

            } else {
                Uri uri = Uri.parse(url);
                Bundle launchParams = parseQueryToBundle(uri);
                String appId = launchParams.getString("appId");
                if (StringUtils.isEmpty(appId)) {
                    return -1;
                }

                //启动 appId 对应的应用
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", appId, launchParams);
            }
        } catch (Exception e) {
            UcdpLog.error5("UCDPJumpUtils", "excuteAction error", e);
        }
        // Reached after a launch attempt and after a caught exception alike, so 1 does not confirm
        // that the app started.
        return 1;
    }

    private static Bundle parseQueryToBundle(Uri uri) {
        Bundle result = new Bundle();
        Set<String> keys = getQueryKeys(uri);
        for (String key : keys) {
            result.putString(key, uri.getQueryParameter(key));
        }
        return result;
    }

    /**
     * Splits the raw query on & and takes the text before the first = in each piece, decoding it.
     * For example, a=1&b&c=3 gives a (separator at 1), then b (no = before the & at 5, so the
     * whole piece), then c. Repeated names keep their first position in the LinkedHashSet.
     */
    private static Set<String> getQueryKeys(Uri uri) {

        // A URI without a query yields no keys; an empty query string still runs the loop once and
        // yields one empty name.
        String query = uri.getEncodedQuery();
        if (query == null)
            return Collections.emptySet();

        Set<String> names = new LinkedHashSet<String>();
        int start = 0;
        do {
            int next = query.indexOf('&', start);
            int end = (next == -1) ? query.length() : next;

            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);

            name = Uri.decode(name);

            names.add(name);

            // Start the next iteration
            start = end + 1;
        } while (start < query.length());

        return Collections.unmodifiableSet(names);
    }

}
