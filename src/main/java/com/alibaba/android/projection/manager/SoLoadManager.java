/*
 * Loads the dynamic .so library "pwp_client" through DynamicSoManager and tracks the load as a
 * SoState. loadSo starts a load only from UnLoad or LoadError and moves the state to Loading. A
 * chain of listeners then turns the loader's success, progress and exception callbacks into
 * progress values and a Loaded or LoadError state. State changes and progress reach their
 * listeners on the main thread, and the state listener fires only when the state really changes.
 */
package com.alibaba.android.projection.manager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalkbase.dso.DynamicSoManager;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.utils.NetworkUtils;

import unnamed.AvLog;
import unnamed.SpmTracker;
import unnamed.StringUtils2;

public final class SoLoadManager {
    public ProgressListener progressListener;
    public Listener<SoState> stateListener;
    public boolean soReady;
    SoState state = SoState.UnLoad;
    Handler handler = new Handler(Looper.getMainLooper());
    public Activity activity;

    public enum SoState {
        UnLoad,
        Loaded,
        Loading,
        LoadError,
        LoadInvaliad
    }

    public interface Listener<T> {
        void onCallback(T t);
    }

    public interface ProgressListener {
        void onProgress(int i);
    }

    /**
     * A call from another thread posts itself to the main looper, so the state is written and the
     * listener called only on the main thread. Setting the current state again does nothing:
     * Loading followed by Loading notifies once. For a posted call, the equality check runs later
     * on the main thread.
     */
    public final void setState(final SoState newState) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            this.handler.post(new Runnable() {
                public final void run() {
                    SoLoadManager.this.setState(newState);
                }
            });
        } else if (newState != this.state) {
            this.state = newState;
            if (this.stateListener != null) {
                this.stateListener.onCallback(this.state);
            }
        }
    }

    public SoLoadManager(Activity activity) {
        this.activity = activity;
    }

    public final boolean loadSo() {
        boolean started = true;
        // Loading, Loaded and LoadInvaliad all refuse a new load and return false. Only UnLoad and
        // LoadError can start one, so a failed load can be retried.
        if (this.state == SoState.Loading || this.state == SoState.LoadInvaliad || this.state == SoState.Loaded) {
            AvLog.log("focus", "SoLoadManager", "[initSoState] state error ->" + this.state);
            started = false;
        } else {
            // When loadSo runs on the main thread, the state is Loading before the loader is
            // called. A second call made before the loader answers is then rejected.
            setState(SoState.Loading);
            loadDynamicSo(new ApiEventListener() {
                public final void onDataReceived(Object data) {
                    Boolean suc = (Boolean) data;
                    // A null or false result counts as failure, just like onException.
                    if (suc == null || !suc) {
                        AvLog.log("focus", "SoLoadManager", "[loadSoSlience] result failed");
                        SoLoadManager.this.setState(SoState.LoadError);
                        return;
                    }
                    SoLoadManager.this.setState(SoState.Loaded);
                }

                public final void onProgress(Object obj, final int i) {
                    // Progress may arrive off the main thread, so it is re-posted to the main
                    // handler, as setState does.
                    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                        SoLoadManager.this.handler.post(new Runnable() {
                            public final void run() {
                                if (SoLoadManager.this.progressListener != null) {
                                    SoLoadManager.this.progressListener.onProgress(i);
                                }
                            }
                        });
                    } else if (SoLoadManager.this.progressListener != null) {
                        SoLoadManager.this.progressListener.onProgress(i);
                    }
                }

                public final void onException(String errinfo, String error) {
                    SoLoadManager.this.setState(SoState.LoadError);
                }
            });
        }
        return started;
    }

    /**
     * Adapts DynamicSoManager's callbacks to the ApiEventListener. onStart reports progress 0,
     * onProgress passes on the percentage, onSuccess reports true, and onException passes on the
     * error code and reason. The callback is given to SpmTracker.wrap along with its interface
     * type and the activity before it goes to loadSo.
     */
    private void loadDynamicSo(final ApiEventListener<Boolean> dataListener) {
        AvLog.log("focus", "SoLoadManager", StringUtils2.concat("Check dynamic so executed netWorkState: ", getNetworkTypeName(this.activity)));
        DynamicSoManager.getInstance().loadSo("pwp_client", SpmTracker.wrap(new DynamicSoManager.OnDynamicSoLoadCallback() {
            public final void onSuccess(Object obj) {
                if (dataListener != null) {
                    dataListener.onDataReceived(true);
                }
            }

            public final void onStart() {
                if (dataListener != null) {
                    dataListener.onProgress(null, 0);
                }
            }

            public final void onProgress(Object obj, int progress) {
                AvLog.log("focus", "SoLoadManager", StringUtils2.concat("Loading ", String.valueOf(progress), "%"));
                if (dataListener != null) {
                    dataListener.onProgress(null, progress);
                }
            }

            public final void onException(String errorCode, String reason) {
                if (dataListener != null) {
                    dataListener.onException(errorCode, reason);
                }
                AvLog.log("focus", "SoLoadManager", StringUtils2.concat("Check dynamic so fail :", errorCode, ",", reason));
            }
        }, DynamicSoManager.OnDynamicSoLoadCallback.class, this.activity));
    }

    /**
     * Used only for the log line. If there is no ConnectivityManager, or getActiveNetworkInfo
     * throws, info stays null and is passed to NetworkUtils.getNetWorkType as it is.
     */
    private static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo info = null;
        if (cm != null) {
            try {
                info = cm.getActiveNetworkInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return NetworkUtils.getNetWorkType(info, 0);
    }
}
