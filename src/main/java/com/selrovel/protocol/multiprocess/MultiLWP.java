/*
 * Chooses between multi-process and single-process startup. initialize, run in the main process,
 * needs three checks to pass before it boots IPC for the main side, sets up PushServiceManager and
 * keeps the push side alive. If any check fails it starts LWP in-process, records single mode and
 * sends a "destroy" IPC call. initializePushCore runs in the push process: it refuses to run in
 * the main process and kills its own process when single mode is set. Both are synchronized on the
 * class, so concurrent calls run one at a time.
 */
package com.selrovel.protocol.multiprocess;

import android.app.Application;
import android.content.Context;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.log.TraceLogger;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.multiprocess.service.PushCoreService;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;

public class MultiLWP {
    
    /**
     * Initializes LWP in multi-process mode when it is enabled and allowed,
     * otherwise falls back to single-process mode.
     * @param context
     */
    public static synchronized void initialize(final Context context){
        // All three checks must pass; any failure selects the single-process branch.
        if(IPCShareProxy.isMultiProcessEnable() &&
                MultiProcessUtils.isMultiModeAllowed()
                &&
                !MultiProcessUtils.isMultiForbidden()){
            try {
                Context appContext = context.getApplicationContext();
                // The application context is passed only when it is an Application; otherwise null
                // is passed.
                IPCShareProxy.onCreateBoostrapForMain(appContext instanceof Application ? (Application)appContext : null);
                // The main side calls init2 with true, while the push core calls it with false.
                PushServiceManager.getInstance(appContext).init2(true);
                PushServiceManager.getInstance(appContext).keepPushAlive();
                // In the main process, keep-alive starts only under this option; the push process
                // always starts it.
                if (IPCShareProxy.isSlaverConnectionOpt()) {
                    IPCShareProxy.startKeepAlive();
                }
            } catch (Throwable e) {
                // Any Throwable is logged and swallowed, so a failure here does not fall back to
                // LWP.initialize.
                TraceLogger.e("LWP initialize err",e);
            }
        }
        // Single-process fallback
        else {
            LWP.initialize(context);
            // This single-mode flag is what initializePushCore checks; when it reads as set, the
            // push process kills itself.
            MultiProcessUtils.setSingleMode(true);
            MultiProcessUtils.sendIpcCall(context, "destroy");
        }
    }
    
    /**
     * Initializes the push core in the push process; the process kills itself
     * when single mode is set.
     * @param context
     */
    public static synchronized void initializePushCore(final Context context){
        // Calling this from the main process only logs an error and returns.
        if(IPCShareProxy.isMainProcess()){
            TraceLogger.e("Init push core service in main process");
            return;
        }
        if (!MultiProcessUtils.isSingleModeSet()) {
            try {
                Context appContext = context.getApplicationContext();
                IPCShareProxy.onCreateBoostrapForPush(appContext instanceof Application ? (Application)appContext : null,PushCoreService.class);
                PushServiceManager.getInstance(appContext).init2(false);
                IPCShareProxy.startKeepAlive();
            } catch (Throwable e) {
                TraceLogger.e("PushCore initialize err",e);
            }
        } else {
            TraceLogger.w("Push process exit in single mode");
            // Kills the current process by its own pid.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
    
    public static boolean isPushProcessAlive(final Context context) {
        // When multi-process is disabled, the answer is false without consulting
        // PushServiceManager.
        if (!IPCShareProxy.isMultiProcessEnable()) {
            return false;
        }
        return PushServiceManager.getInstance(context).isPushAvailable();
    }
}
