// Stand-in for the long-link SDK's process-shared state: process role, switches, registrations kept across a reset,
// the installed agent, and the app's extension values (the main process asks its extension, a push process asks
// the main process through the registered IPC callback or, without one, the process callback).
package com.selrovel.protocol.ipc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.selrovel.protocol.LWPSwitch;
import com.selrovel.protocol.ResetListener;
import com.selrovel.protocol.android.Extension;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.NetworkListener;
import com.selrovel.protocol.android.Receive;
import com.selrovel.protocol.android.agent.Agent;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.core.Request;
import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;
import com.selrovel.protocol.thread.IOExecutor;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IPCShareProxy {

    private static volatile Context context;
    private static volatile IOExecutor cacheExecutor;
    private static volatile Agent lwpAgent;
    private static volatile Extension extension;
    private static volatile Class<?> pushServiceClass;
    private static final Map<String, Receive<Request, Response>> pathHandlers = new LinkedHashMap<>();
    private static final List<NetworkListener> networkListeners = new ArrayList<>();
    private static final List<ResetListener> resetListeners = new ArrayList<>();

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void setExtension(Extension ext) {
        extension = ext;
    }

    public static void onCreateBoostrapForMain(Application application) {
        setContext(application);
        TraceLogger.i("bootstrap main");
    }

    public static void onCreateBoostrapForPush(Application application, Class<?> serviceClass) {
        setContext(application);
        pushServiceClass = serviceClass;
        TraceLogger.i("bootstrap push");
    }

    /** The push process keeps its service started; the main process keeps the push process alive. */
    public static void startKeepAlive() {
        Context ctx = context;
        if (ctx == null) {
            return;
        }
        if (isMainProcess()) {
            PushServiceManager.getInstance(ctx).keepPushAlive();
        } else if (pushServiceClass != null) {
            try {
                ctx.startService(new Intent(ctx, pushServiceClass));
            } catch (RuntimeException e) {
                TraceLogger.e("keep alive exp", e);
            }
        }
    }

    /** The main process is the one whose name has no ":suffix". */
    public static boolean isMainProcess() {
        String name = null;
        if (Build.VERSION.SDK_INT >= 33) {
            name = Process.myProcessName();
        } else if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName();
        } else {
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buffer = new byte[256];
                int length = in.read(buffer);
                name = length > 0 ? new String(buffer, 0, length).trim() : null;
            } catch (Exception ignore) {
                // unknown: taken as main
            }
        }
        return TextUtils.isEmpty(name) || name.indexOf(':') < 0;
    }

    public static boolean isRelease() {
        Context ctx = context;
        return ctx == null || (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static boolean isMultiProcessEnable() {
        return LWPSwitch.isSupportMultiProcess();
    }

    public static boolean isSlaverConnectionOpt() {
        return LWPSwitch.isSlaverConnectionOpt();
    }

    public static boolean isRegisterCallbacksAnrOpt() {
        return LWPSwitch.isIpcRegisterCallbacksOpt();
    }

    public static boolean isAnrOpt() {
        return LWPSwitch.isIpcAnrOpt();
    }

    public static boolean isFlowControlForMultiProcess() {
        return LWPSwitch.isFlowControlMultiProcessOpt();
    }

    public static boolean isIPCInvalidDowngrade() {
        return LWPSwitch.isIpcInvalidDowngradeOpt();
    }

    /** The flow-control config lists the urls, comma separated. */
    public static boolean isNeedCatchCallStack(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String item : LWPSwitch.getFlowControlConfig().split(",")) {
            if (url.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }

    public static IOExecutor getCacheExecutor() {
        if (cacheExecutor == null) {
            synchronized (IPCShareProxy.class) {
                if (cacheExecutor == null) {
                    cacheExecutor = new IOExecutor("lwp-cache");
                }
            }
        }
        return cacheExecutor;
    }

    public static Agent createLocalAgent() {
        return LWP.localAgent();
    }

    public static void setLwpAgent(Agent agent) {
        lwpAgent = agent;
    }

    public static Agent getLwpAgent() {
        return lwpAgent;
    }

    public static synchronized void registerPathHandler(String path, Receive<Request, Response> receive) {
        pathHandlers.put(path, receive);
    }

    public static synchronized void registerNetworkListener(NetworkListener listener) {
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    public static synchronized void registerResetListener(ResetListener listener) {
        if (!resetListeners.contains(listener)) {
            resetListeners.add(listener);
        }
    }

    public static synchronized Map<String, Receive<Request, Response>> getRegisterPathHandlers() {
        return new LinkedHashMap<>(pathHandlers);
    }

    public static synchronized List<NetworkListener> getRegisterNetworkListeners() {
        return new ArrayList<>(networkListeners);
    }

    public static synchronized List<ResetListener> getRegisterResetListeners() {
        return new ArrayList<>(resetListeners);
    }

    private static IIPCCallback client() {
        return isMainProcess() ? null : IPCCallbackManager.getInstance().getCallback();
    }

    private static IProcessCallback processCallback() {
        return isMainProcess() ? null : IPCCallbackManager.getInstance().getProcessCallback();
    }

    public static Map<String, String> getAuthHeaders() {
        Extension ext = extension;
        if (isMainProcess()) {
            return ext == null ? null : ext.getAuthHeaders();
        }
        IIPCCallback client = client();
        if (client != null) {
            return client.getAuthHeaders();
        }
        IProcessCallback callback = processCallback();
        return callback == null ? null : callback.getAuthHeaders();
    }

    public static Map<String, String> getExtras() {
        Extension ext = extension;
        if (isMainProcess()) {
            return ext == null ? null : ext.getExtras();
        }
        IIPCCallback client = client();
        if (client != null) {
            return client.getExtras();
        }
        IProcessCallback callback = processCallback();
        return callback == null ? null : callback.getExtras();
    }

    public static Map<String, String> getCacheHeaders(int type) {
        Extension ext = extension;
        if (isMainProcess()) {
            return ext == null ? null : ext.cacheHeaders(type);
        }
        IIPCCallback client = client();
        if (client != null) {
            return client.cacheHeaders(type);
        }
        IProcessCallback callback = processCallback();
        return callback == null ? null : callback.cacheHeaders(type);
    }

    public static byte[] getAuthSyncContext() {
        Extension ext = extension;
        if (isMainProcess()) {
            return ext == null ? null : ext.getAuthSyncContext();
        }
        IIPCCallback client = client();
        if (client != null) {
            return client.getAuthSyncContextInfo();
        }
        IProcessCallback callback = processCallback();
        return callback == null ? null : callback.getAuthSyncContextInfo();
    }

    public static long getMainOrgId() {
        Extension ext = extension;
        if (isMainProcess()) {
            return ext == null ? 0L : ext.getMainOrgId();
        }
        IIPCCallback client = client();
        if (client != null) {
            return client.getMainOrgId();
        }
        IProcessCallback callback = processCallback();
        return callback == null ? 0L : callback.getMainOrgId();
    }

    public static int getXpnFlag() {
        Extension ext = extension;
        if (isMainProcess()) {
            return ext == null ? 0 : ext.getXpnFlag();
        }
        IIPCCallback client = client();
        if (client != null) {
            return client.getXpnFlag(0);
        }
        IProcessCallback callback = processCallback();
        return callback == null ? 0 : callback.getXpnFlag(0);
    }
}
