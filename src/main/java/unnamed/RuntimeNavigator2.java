/*
 * Routes a URL carried in a Bundle either to a mini-app launch or to a plain-link fallback. open
 * runs a chain of checks, each of which can end the call: the Bundle and url, a cloud switch,
 * debug and gray instructions, the WML handler, the common parse and the version. It then turns
 * the URL into a Uri and dispatches on its packageType. For types 1 and 4, a parse result is built
 * on a new thread and handed to MiniAppLauncher, whose callback ends in handleLaunchResult. The
 * Bundle is shared state: open stamps a time into it, fillExtensionFields reads it and attaches
 * it, and handleLaunchResult may overwrite its url.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.AppManager;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.multiinstance.InstanceType;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.RuntimeUtil;
import com.alibaba.lightapp.runtime.ariver.node.TheOneH5AppNode;
import com.alibaba.lightapp.runtime.monitor.DTStatistics;
import com.alibaba.lightapp.runtime.monitor.RuntimeStatistics;
import com.alibaba.lightapp.runtime.nav.HandlerUrlCallback;
import com.alibaba.lightapp.runtime.nav.model.AliPayMiniParseUrlResult;
import com.alibaba.lightapp.runtime.nav.model.CommonParseUrlResult;
import com.alibaba.lightapp.runtime.nav.model.HandleUrlResult;
import com.alibaba.lightapp.runtime.weex.WMLUrlHandler;

import dingtalk.alipay.mobile.nebula.provider.H5AppProvider;
import dingtalk.alipay.mobile.nebulacore.manager.H5ProviderManagerImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Has no fields; all state moves through the Bundle and the parse results passed between the
 * static methods.
 */
public final class RuntimeNavigator2 {

    /**
     * 在点击或者打开时,这个方法用来处理URL
     *
     * @param context
     * @param bundle  扩展参数
     */
    public static void open(final Context context, Bundle bundle) {
        // step0:前置校验，拦截，如无拦截则继续
        if (bundle == null) {
            // A null Bundle only logs and returns, so nothing is opened.
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"open", "bundle == null"});
            return;
        }

        final String url = bundle.getString("url");
        RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"RuntimeNavigator2 open", "url = ", url});
        // An empty or null url likewise opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 云端开关禁用小程序时，直接走打开链接逻辑
        if (RuntimeUtil.a("miniapp_open_disable", false)) {
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"open", "CLOUD_SETTING_DISABLE_MINIAPP Hit"});
            FallbackNavigator.openAsLink(context, bundle);
            return;
        }
        // debug指令的单独处理
        if (DebugInstructionHandler.handle(url)) {
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"open", "DebugInstruction.handle(url)"});
            return;
        }
        // 处理灰度指令
        boolean isGrayHandled = GrayInstructionHandler.handle(url);
        if (isGrayHandled) {
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"open grayInstruction.handle(url)"});
            return;
        }

        // The checks run in this order, so debug and gray instructions win over a URL that
        // WMLUrlHandler would also claim.
        if (WMLUrlHandler.handle(context, url)) {
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"WeexUrlHandler handled:", url});
            return;
        }
        CommonUrlParser parser = new CommonUrlParser();
        final CommonParseUrlResult commonResult = parser.parse(url);
        // From here on commonResult is non-null, and buildAliPayParseResult relies on that for its
        // default fallback URL.
        if (commonResult == null) {
            FallbackNavigator.openAsLink(context, bundle);
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"parseUrl in RuntimeNavigator2", "baseParseUrlResult is null and originUrl= ", url});
            return;
        }

        // 要求的版本高于当前版本时，直接走打开链接流程
        final String ddVersion = commonResult.ddVersion;
        // The installed-version comparison only happens when the URL asks for a minimum version;
        // an empty ddVersion skips it.
        if (!TextUtils.isEmpty(ddVersion)) {
            final String currentVersion = DisplayUtils.getAppVersion(context);
            if (VersionUtils.isHigherVersion(ddVersion, currentVersion)) {
                FallbackNavigator.openAsLink(context, bundle);
                RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"handleMiniAppUrl", "ddversion is greater than currentVersion, ddVersion= ", ddVersion, "and currentVersion is: ", currentVersion});
                return;
            }
        }

        // The processed URL, not the raw one, is turned into a Uri and later reported to
        // statistics, while commonResult came from the raw url.
        String originUrl = FallbackNavigator.processUrl(url);
        bundle.putLong("navi_to_open_mini_app", System.currentTimeMillis()); // 记录打开小程序的时间

        try {
            // Any exception in this block, including one from parseUrlToUri when no scheme
            // parameter is present, lands in the catch and ends in openAsLink.
            final Uri uri = parseUrlToUri(originUrl);
            if (uri != null) {
                // 协议版本高于当前支持的版本时，走fallback流程
                final String protocolVersion = uri.getQueryParameter("pVersion");
                if (VersionUtils.isHigherProtocolVersion(protocolVersion, "1")) {
                    // The fallback target here comes from the Uri itself, whereas openAsLink works
                    // from the Bundle.
                    FallbackNavigator.openFallback(context, bundle, FallbackNavigator.extractFallback(uri));
                    RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"handleMiniAppUrl", "protocolVersion is greater than currentVersion, protocolVersion= ", protocolVersion, "and currentVersion is: ", "1"});
                    return;
                }

                final String packageType = uri.getQueryParameter("packageType");
                final String uriString = uri.toString();
                final String ddCombined = uri.getQueryParameter("ddCombined");
                // A missing packageType makes this switch on a null String throw
                // NullPointerException, which the catch turns into openAsLink.
                switch (packageType) {
                    case "3":
                        // For type 3 a direct launch is tried first. Only when tryLaunch returns
                        // false is the URL launched with a parse result built synchronously on
                        // this thread.
                        if (!PackageLaunchChecker.tryLaunch(context, uriString)) {
                            UrlLauncher.launch(context, uriString, buildAliPayParseResult(uriString, commonResult, protocolVersion, packageType, bundle));
                        }
                        break;
                    case "4":
                        final long startTime0 = System.currentTimeMillis();
                        // Type 4 runs off the calling thread, and DTStatistics receives
                        // startTime0, the moment the thread was requested.
                        DisplayUtils.newThread("RuntimeNavigator2").start(new Runnable() {
                            @Override
                            public void run() {
                                DTStatistics.commitDoraemonThreadScheduleTime("RuntimeNavigator2", startTime0);
                                Bundle theoneCombinedBundle = new Bundle();
                                theoneCombinedBundle.putString("ddCombined", ddCombined);
                                // Combined mode is judged from a fresh Bundle holding only
                                // ddCombined, not from the caller's Bundle.
                                if (CombinedModeUtils.isCombinedMode(theoneCombinedBundle)) {
                                    // 统一使用 open_mini_app 路径
                                    String newUrlString = uriString.replace("/action/open_micro_app", "/action/open_mini_app");
                                    AliPayMiniParseUrlResult result = buildAliPayParseResult(newUrlString, commonResult, protocolVersion, packageType, bundle);
                                    MiniAppLauncher launcher = new MiniAppLauncher();
                                    launcher.launch(context, result, new HandlerUrlCallback() {
                                        @Override
                                        public void callback(HandleUrlResult handleUrlResult) {
                                            // Success or failure, the launch outcome goes through
                                            // handleLaunchResult with the processed URL.
                                            handleLaunchResult(context, bundle, handleUrlResult, originUrl);
                                        }
                                    });
                                } else {
                                    // Without combined mode, only an error is logged; no fallback
                                    // runs and nothing is opened.
                                    RuntimeLogger.logError("RuntimeNavigator2", new Object[]{"launch fail : package type is 4 must use combined mode to launch theONE-weex page"});
                                }
                            }
                        });
                        break;
                    case "1":
                        long startTime = System.currentTimeMillis();
                        // Type 1 does the same parse and launch as type 4, but keeps the original
                        // path and skips the combined-mode check.
                        DisplayUtils.newThread("RuntimeNavigator2")
                                .start(new Runnable() {
                                    @Override
                                    public void run() {
                                        DTStatistics.commitDoraemonThreadScheduleTime("RuntimeNavigator2", startTime);
                                        MiniAppLauncher launcher = new MiniAppLauncher();
                                        launcher.launch(context, buildAliPayParseResult(uriString, commonResult, protocolVersion, packageType, bundle), new HandlerUrlCallback() {
                                            @Override
                                            public void callback(HandleUrlResult handleUrlResult) {
                                                handleLaunchResult(context, bundle, handleUrlResult, originUrl);
                                            }
                                        });
                                    }
                                });

                        break;
                    case "2":
                    // Types 2 and 0 return without opening anything or falling back.
                    case "0":
                        break;
                    default:
                        // Any other packageType value goes to the fallback named in the Uri.
                        FallbackNavigator.openFallback(context, bundle, FallbackNavigator.extractFallback(uri));
                        RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"launch fail, packageType is wrong & value is: " + packageType});
                        break;
                }
            } else {
                RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"parse dingtalkuri is null "});
                FallbackNavigator.openAsLink(context, bundle);
            }
            // Returning here means the openAsLink below runs only after an exception.
            return;
        } catch (Exception e) {
            e.printStackTrace();
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"parseUrl in RuntimeNavigator2 occurs error: ", e.getMessage()});
        }
        FallbackNavigator.openAsLink(context, bundle);
    }

    /**
     * Parses the URL with AliPayMiniUrlParser and layers on the common result, the protocol
     * version, the package type and fields from the Bundle. It is called on a worker thread for
     * types 1 and 4 and on the caller's thread for type 3.
     */
    private static AliPayMiniParseUrlResult buildAliPayParseResult(String originUrl, CommonParseUrlResult commonParseUrlResult, String protocolVersion, String packageType, Bundle bundle) {
        AliPayMiniUrlParser parser = new AliPayMiniUrlParser();
        AliPayMiniParseUrlResult aliPayParseUrlResult = parser.parse(originUrl);
        aliPayParseUrlResult.commonParseUrlResult = commonParseUrlResult;
        aliPayParseUrlResult.ddPVersion = protocolVersion;
        aliPayParseUrlResult.ddPackageType = packageType;
        // This runs before the fallback default, so the Bundle fields are set whatever the URL
        // contains.
        fillExtensionFields(aliPayParseUrlResult, bundle);
        // Coming from open, commonParseUrlResult is never null, so an empty ddFallbackUrl becomes
        // that result's originUrl. The empty string only covers a null passed in.
        if (TextUtils.isEmpty(aliPayParseUrlResult.ddFallbackUrl)) {
            // 未指定fallbackUrl时使用原始url
            aliPayParseUrlResult.ddFallbackUrl = aliPayParseUrlResult.commonParseUrlResult == null ? "" : aliPayParseUrlResult.commonParseUrlResult.originUrl;
        }

        return aliPayParseUrlResult;
    }

    /**
     * Copies launch context from the Bundle into the result and derives referrerInfo. When either
     * argument is null it does nothing.
     */
    private static void fillExtensionFields(final AliPayMiniParseUrlResult aliPayParseUrlResult, final Bundle bundle) {
        if (aliPayParseUrlResult != null && bundle != null) {
            // fill opencid
            aliPayParseUrlResult.navi_to_open_mini_app = bundle.getLong("navi_to_open_mini_app", 0L);
            String cid = bundle.getString("cid");
            // getInt yields 0 when ding_content_type is missing.
            aliPayParseUrlResult.frameworkSceneId = bundle.getInt("ding_content_type");
            aliPayParseUrlResult.cid = cid;
            H5AppProvider h5AppProvider = (H5AppProvider) H5ProviderManagerImpl.getInstance().getProvider(H5AppProvider.class.getName());
            // Version and extra JSON are looked up by miniAppId, which the URL parser filled in.
            String version = h5AppProvider.getVersion(aliPayParseUrlResult.miniAppId);
            String extra_state = h5AppProvider.getExtraJo(aliPayParseUrlResult.miniAppId, version);
            String appOwnerClientCid = "";
            try {

                // A parse exception is swallowed, and a null object or missing key leaves
                // appOwnerClientCid empty or null; either one blocks openCid below.
                JSONObject jsonObject = JSONObject.parseObject(extra_state);

                if (jsonObject != null) {
                    appOwnerClientCid = jsonObject.getString("appOwnerOrgId");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // fill openCid value only when both cid and appOwnerOrgId exist.
            if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(appOwnerClientCid)) {
                // For example, a cid and an org id are joined with an underscore between them,
                // hashed, and stored as a one-key JSON object under openCid.
                String openCidStr = StringUtils2.join(new String[]{cid, "_", appOwnerClientCid});
                String openCid = CidHashUtils.hash(openCidStr);

                JSONObject object = new JSONObject();
                object.put("openCid", openCid);
                aliPayParseUrlResult.referrerInfo = object.toJSONString();
            }

            // The whole Bundle travels with the result, including the navi_to_open_mini_app time
            // written by open.
            aliPayParseUrlResult.extensionBundle = bundle;
        }
    }

    /**
     * Returns the Uri to dispatch on: a dingtalk-scheme URL as it is, or, for a scheme starting
     * with http, the Uri built from its mini_app_scheme value (preferred) or else its
     * micro_app_scheme value. Any other scheme, no scheme, or an http URL without a query gives
     * null, and open then opens the link.
     */
    private static Uri parseUrlToUri(String uriString) {
        Uri dingUri = Uri.parse(uriString);
        if (dingUri != null && TextUtils.equals("dingtalk", dingUri.getScheme())) {
            return dingUri;
        } else if (dingUri != null && (dingUri.getScheme() != null && dingUri.getScheme().startsWith("http"))) {
            // http链接从参数中取出scheme
            Set<String> params = dingUri.getQueryParameterNames();
            if (params == null || params.isEmpty()) {
                return null;
            }

            String schemeValue = null;
            if (params.contains("mini_app_scheme")) {
                // getQueryParameter returns the decoded value, so a percent-encoded URI in the
                // query comes back parseable.
                schemeValue = dingUri.getQueryParameter("mini_app_scheme");
            } else if (params.contains("micro_app_scheme")) {
                schemeValue = dingUri.getQueryParameter("micro_app_scheme");
            }

            // 没有scheme参数时Uri.parse抛出异常，由调用方处理
            return Uri.parse(schemeValue);
        }
        return null;
    }

    /**
     * On status 200 it only records statistics. On any other status it points the Bundle at the
     * fallback URL, reports the failure, tries the 409 path and then opens the Bundle as a link.
     */
    private static void handleLaunchResult(Context context, Bundle bundle, HandleUrlResult handleUrlResult, String originUrl) {
        // A null result opens the link and returns before statistics are committed.
        if (handleUrlResult == null) {
            FallbackNavigator.openAsLink(context, bundle);
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"handleUrlResult is null in handleException"});
            return;
        }

        if (handleUrlResult.openStatus != 200) {
            String fallBackUrl = handleUrlResult.fallbackUrl;
            RuntimeLogger.log("mini_task", "RuntimeNavigator2", new Object[]{"handleUrlResult status is not success & fallbackUrl=>", fallBackUrl});
            if (bundle != null && !TextUtils.isEmpty(fallBackUrl)) {
                // Overwriting url makes openAsLink below open the fallback; an empty fallback
                // keeps the original url.
                bundle.putString("url", fallBackUrl);
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("miniAppId", handleUrlResult.miniAppId);
            params.put("openStatus", String.valueOf(handleUrlResult.openStatus));
            params.put("fallbackUrl", handleUrlResult.fallbackUrl);
            // The failure report is sent before any fallback is tried, including for 409.
            ReportClient.report(205600011, "OpenFail2", params);

            // processFallbackUrl for some special status code
            if (handleUrlResult.openStatus == 409) {
                // For 409 a node for the mini app is built and opened in an H5 activity. This
                // needs an Activity context; otherwise processed is false and the link fallback
                // runs.
                TheOneH5AppNode node = new TheOneH5AppNode(RVProxy.get(AppManager.class), InstanceType.DINGTALK);
                node.init(handleUrlResult.miniAppId, new Bundle(), new Bundle());
                boolean processed = (context instanceof Activity) && H5ActivityOpener.open((Activity) context, node, "", "");
                if (processed) {
                    // A successful 409 open returns early, so no link is opened and no statistics
                    // are committed.
                    return;
                }
            }

            FallbackNavigator.openAsLink(context, bundle);
        }
        // Reached on 200 and on failures that fell back to the link, with true passed as the first
        // argument in both cases.
        RuntimeStatistics.commitRuntimeNavigatorLaunchMiniApp(true, handleUrlResult.miniAppId, handleUrlResult.openStatus, handleUrlResult.fallbackUrl, originUrl);
    }
}
