/*
 * Sends every click and custom event through one private track or commit method. It also hands the
 * base library's artifacts straight to callers. Each artifact is looked up by name from Doraemon
 * on every call, so this class holds no library state. Click and custom events commit an empty
 * measure set; only the counting methods add a measure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/**
 * One door to the base library's artifacts: user tracking and app-monitor points go to the statistics artifact
 * (user tracking as commits of module "ut", the event as the point, its properties as dimensions), navigation to
 * the navigator, activity-bound callbacks and local receivers to the event butler.
 */
public final class SpmTracker {

    /**
     * Module for every click and custom event; counters and rate points use the caller's module
     * instead.
     */
    static final String UT_MODULE = "ut";

    private static final SpmTracker INSTANCE = new SpmTracker();

    private SpmTracker() {
    }

    /**
     * getInstance, statistics, getUserTrace and getTracker all return this one instance, so any of
     * them can be used.
     */
    public static SpmTracker getInstance() {
        return INSTANCE;
    }

    public static SpmTracker statistics() {
        return INSTANCE;
    }

    public static SpmTracker getUserTrace() {
        return INSTANCE;
    }

    public static SpmTracker getTracker() {
        return INSTANCE;
    }

    public static Statistics getStatistics() {
        // Fetched on each call with no caching here; the cast expects the artifact registered as
        // STATISTICS to be a Statistics.
        return (Statistics) Doraemon.getArtifact("STATISTICS");
    }

    public static EventButler getCallbackFactory() {
        return (EventButler) Doraemon.getArtifact("EVENTBUTLER");
    }

    /**
     * callbackManager and getBroadcastHelper are aliases that return the same event butler
     * artifact.
     */
    public static EventButler callbackManager() {
        return getCallbackFactory();
    }

    public static EventButler getBroadcastHelper() {
        return getCallbackFactory();
    }

    public static Navigator.Navigation from(Context context) {
        return ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context);
    }

    public static Navigator.Navigation forContext(Context context) {
        return from(context);
    }

    /** The callback, reaching it only while the activity lives (see EventButler.newCallback). */
    public static <T> T wrap(T callback, Class<T> type, Activity activity) {
        return getCallbackFactory().newCallback(callback, type, activity);
    }

    /**
     * wrapCallback, wrapListener and the instance method newCallback all end in wrap, so they
     * behave alike.
     */
    public static <T> T wrapCallback(T callback, Class<T> type, Activity activity) {
        return wrap(callback, type, activity);
    }

    public static <T> T wrapListener(T callback, Class<T> type, Activity activity) {
        return wrap(callback, type, activity);
    }

    public <T> T newCallback(T callback, Class<T> type, Activity activity) {
        return wrap(callback, type, activity);
    }

    public void register(String module, String point, DimensionSet dimensions, MeasureSet measures) {
        getStatistics().register(module, point, dimensions, measures);
    }

    public void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
        getStatistics().commit(module, point, dimensions, measures);
    }

    public void commitRateSuccess(String module, String point) {
        // The rate point is committed with a null argument; a failure also carries the caller's
        // error code and message.
        getStatistics().commitRateSuccess(module, point, null);
    }

    public void commitRateFail(String module, String point, String errorCode, String errorMsg) {
        getStatistics().commitRateFail(module, point, null, errorCode, errorMsg);
    }

    public void commitCountEvent(String module, String point, double value) {
        commitCountEvent(module, point, null, value);
    }

    public void commitCountEvent(String module, String point, String arg, double value) {
        // A fresh dimension set per call. For example, commitCountEvent("conf", "join", "ok", 2.0)
        // commits point "join" in module "conf" with dimension arg=ok and measure count=2.0. A
        // null arg leaves the set empty.
        DimensionValueSet dimensions = DimensionValueSet.create();
        if (arg != null) {
            dimensions.setValue("arg", arg);
        }
        commit(module, point, dimensions, MeasureValueSet.create().setValue("count", value));
    }

    public void ctrlClicked(String name) {
        ctrlClicked(name, null);
    }

    public void ctrlClicked(String name, Map<String, String> props) {
        // Clicks by name and by spm D name take the same path: the name is the point under "ut".
        track(name, props);
    }

    public void uploadClickPropsWithSpmD(String spmD) {
        track(spmD, null);
    }

    public void uploadClickPropsWithSpmD(String spmD, Map<String, String> props) {
        track(spmD, props);
    }

    public void uploadClickPropsWithSpmD(View view, String name, Map<String, String> props, String spmD) {
        track(spmD, props);
    }

    public void customEvent(String page, String event, Map<String, String> props) {
        DimensionValueSet dimensions = DimensionValueSet.create().setMap(props);
        // The page name is set as a dimension after the props are copied in, and the measure set
        // stays empty.
        commit(UT_MODULE, event, dimensions.setValue("page", page), MeasureValueSet.create());
    }

    private void track(String event, Map<String, String> props) {
        commit(UT_MODULE, event, DimensionValueSet.create().setMap(props), MeasureValueSet.create());
    }
}
