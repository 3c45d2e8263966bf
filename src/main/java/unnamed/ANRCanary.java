/*
 * Entry point for ANR monitoring. init checks the context, passes the application context and
 * config to ANRCanaryRuntime, and works out the disabled flag. getInstance lazily builds the
 * single ANRCanary and its Monitor through Holder. init must run first, because the constructor
 * reads the context that init stored.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ANRCanaryException;

/**
 * ANR 监控入口，使用前需先完成初始化
 */
public final class ANRCanary {
    public final Monitor monitor;
    public static volatile boolean disabled;
    private static volatile boolean initialized = false;

    private ANRCanary() {

        // If init has not stored a context yet, this throws. It runs inside Holder's static
        // initializer, so the failure surfaces through the first getInstance call.
        if (ANRCanaryRuntime.getContext() == null) {
            throw new ANRCanaryException("Find null context, ANRCanary.init() should be call first");
        }

        monitor = new Monitor();
    }

    public static ANRCanary getInstance() {
        return Holder.instance;
    }

    public static void init(Context context, ANRCanaryConfig config) {
        // A null config counts as non-debug. In that case the problem is only logged and init
        // returns without initializing anything.
        if (context == null) {
            if (config != null && config.debug) {
                throw new ANRCanaryException("init context is null");
            } else {
                ACLog.d("init context is null");
                return;
            }
        }

        context = context.getApplicationContext();
        if (!(context instanceof Application)) {
            if (config != null && config.debug) {
                throw new ANRCanaryException("init application context is not Application");
            } else {
                ACLog.d("init application context is not Application");
                return;
            }
        }

        // This check comes after the context checks, so a rejected call leaves initialized false
        // and a later call with a valid context still goes through. Repeated valid calls return
        // here and keep the first config.
        if (initialized) {
            return;
        }
        initialized = true;
        ANRCanaryRuntime.initConfig(context, config);

        if (!ANRCanaryDisabler.isEnabled(context, config)) {
            disabled = true;
        } else {
            disabled = false;
        }
        ACLog.b("init, need disable = " + disabled);
    }

    /**
     * Construction waits until getInstance is first called, and JVM class initialization makes it
     * happen once across threads.
     */
    static final class Holder {
        private static final ANRCanary instance = new ANRCanary();

        private Holder() {
        }
    }
}
