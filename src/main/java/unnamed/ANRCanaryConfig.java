/*
 * Holds the ANR monitor settings. Callers fill a Builder whose fields start at preset defaults,
 * and build() copies every Builder field into a new ANRCanaryConfig. The config's fields are
 * package-private, so classes in this package such as ANRCanaryRuntime read them, and
 * ANRCanaryRuntime replaces out-of-range values with its own defaults.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.defaults.ISubThreadHandlerProvider;
import com.alibaba.android.dingtalk.anrcanary.compat.IAbortOccurCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.IFallbackCallback;
import com.alibaba.android.dingtalk.anrcanary.compat.ILibLoader;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IAppStateProvider;
import com.alibaba.android.dingtalk.anrcanary.interfaces.IMemoryStateProvider;

import java.util.Set;

public final class ANRCanaryConfig {
    /**
     * 是否为Debug模式
     */
    boolean debug = false;
    /**
     * 是否为RC版本
     */
    boolean rc = false;
    /**
     * 超过多少ms的任务被判定为idle任务
     */
    int idleTaskMinDuration;
    /**
     * 超过多少ms的任务被判定为「超大型」任务
     */
    int hugeTaskMinDuration;
    /**
     * 聚合模式下，单个任务允许的最大耗时
     */
    int aggregateMaxDuration;
    /**
     * 允许等待的最大任务数量
     */
    int pendingTaskMaxCount;
    /**
     * 堆栈采样间隔
     */
    int stackSamplerInterval;
    /**
     * 堆栈采样间隔延长系数
     */
    float stackSamplerIntervalExtendFactor;
    /**
     * 繁忙线程判定耗时
     */
    int systemBusyTaskInterval;
    /**
     * 繁忙线程的队列延时阈值
     */
    int systemBusyDispatchDelayThreshold;
    /**
     * 繁忙线程允许延时的次数阈值
     */
    int systemBusyAllowDelayCountThreshold;
    /**
     * 耗时任务信息保留天数
     */
    int traceExpireDay;
    /**
     * 是否开启消息丢失检测
     */
    boolean enableLostThreadDetect;
    /**
     * 是否开启同步屏障泄露检测
     */
    boolean enableBarrierLeakDetect;
    /**
     * 消息丢失检测轮询间隔
     */
    long lostThreadDetectInterval;
    /**
     * 死循环检测时进程CPU耗时阈值
     */
    long deadLoopDetectProcMinCpuTime;
    /**
     * 死循环检测时卡顿线程占进程CPU耗时占比下限
     */
    float deadLoopDetectThreadMinCpuRate;
    /**
     * SubThreadHandler提供器实现实例
     */
    ISubThreadHandlerProvider subThreadHandlerProvider;
    /**
     * AppState提供器实现实例
     */
    IAppStateProvider appStateProvider;
    /**
     * MemoryState提供器实现实例
     */
    IMemoryStateProvider memoryStateProvider;
    /**
     * Abort回调实例
     */
    IAbortOccurCallback abortOccurCallback;
    /**
     * Fallback回调实例
     */
    IFallbackCallback fallbackCallback;
    /**
     * 库加载器实例
     */
    ILibLoader libLoader;
    /**
     * 开关提供器实例
     */
    public StringFilter configSwitch;
    /**
     * 轮询方法集合
     */
    Set<PollMethod> pollMethods;

    /**
     * Private, so instances come only from Builder.build(), the one place that fills the fields.
     */
    private ANRCanaryConfig() {
    }

    @Override
    public String toString() {
        // ANRCanaryRuntime.initConfig logs this one-line dump, so the active settings show up in
        // the log.
        return "ANRCanaryConfig{" +
                "mIsDebug=" + debug +
                "mIsRc=" + rc +
                ", mIdleTaskMinDuration=" + idleTaskMinDuration +
                ", mHugeTaskMinDuration=" + hugeTaskMinDuration +
                ", mAggregateMaxDuration=" + aggregateMaxDuration +
                ", mPendingTaskMaxCount=" + pendingTaskMaxCount +
                ", mStackSamplerInterval=" + stackSamplerInterval +
                ", mStackSamplerIntervalExtendFactor=" + stackSamplerIntervalExtendFactor +
                ", mSystemBusyTaskInterval=" + systemBusyTaskInterval +
                ", mSystemBusyDispatchDelayThreshold=" + systemBusyDispatchDelayThreshold +
                ", mSystemBusyAllowDelayCountThreshold=" + systemBusyAllowDelayCountThreshold +
                ", mTraceExpireDay=" + traceExpireDay +
                ", mEnableLostThreadDetect=" + enableLostThreadDetect +
                ", mEnableBarrierLeakDetect=" + enableBarrierLeakDetect +
                ", mLostThreadDetectInterval=" + lostThreadDetectInterval +
                ", mDeadLoopDetectProcMinCPUTime=" + deadLoopDetectProcMinCpuTime +
                ", mDeadLoopDetectThreadMinCPURate=" + deadLoopDetectThreadMinCpuRate +
                ", mSubThreadHandlerProvider=" + subThreadHandlerProvider +
                ", mAppStateProvider=" + appStateProvider +
                ", mMemoryStateProvider=" + memoryStateProvider +
                ", mAbortOccurCallback=" + abortOccurCallback +
                ", mFallbackCallback=" + fallbackCallback +
                ", mLibLoader=" + libLoader +
                ", mConfigSwitch=" + configSwitch +
                ", mPollMethodSet=" + pollMethods +
                '}';
    }

    /**
     * Each default here equals the fallback ANRCanaryRuntime uses for an out-of-range value, so an
     * untouched builder and a default-built config behave the same. Callers assign the public
     * fields directly before calling build().
     */
    public static final class Builder {
        private int idleTaskMinDuration = 100;
        private int hugeTaskMinDuration = 300;
        private int aggregateMaxDuration = 300;
        private int pendingTaskMaxCount = 1000;
        private int stackSamplerInterval = 100;
        /**
         * ANRCanaryRuntime keeps only factors from 1.0 to 2.0 inclusive. For example, 2.5 is read
         * back as 1.5.
         */
        private float stackSamplerIntervalExtendFactor = 1.5f;
        private int systemBusyTaskInterval = 300;
        private int systemBusyDispatchDelayThreshold = 300;
        private int systemBusyAllowDelayCountThreshold = 3;
        /**
         * Counted in days. ANRCanaryRuntime treats zero or a negative value as 14.
         */
        private int traceExpireDay = 14;
        private boolean enableLostThreadDetect = true;
        public boolean enableBarrierLeakDetect = true;
        /**
         * ANRCanaryRuntime replaces anything below 300000 with this value, so 60000 is read back
         * as 900000.
         */
        private long lostThreadDetectInterval = 900000L;
        /**
         * ANRCanaryRuntime reads values of 333 or less back as 1000, so 334 is the smallest value
         * that is kept.
         */
        private long deadLoopDetectProcMinCpuTime = 1000;
        /**
         * Must lie strictly between 0 and 1. Both 0 and 1.0 are read back as 0.1.
         */
        private float deadLoopDetectThreadMinCpuRate = 0.1f;
        /**
         * When true, ANRCanary.init throws on a null or non-Application context instead of only
         * logging.
         */
        public boolean debug = false;
        public boolean rc = false;
        /**
         * Null is allowed here. ANRCanaryRuntime substitutes default providers for the handler,
         * app state and memory state, and a never-matching filter for configSwitch. For
         * abortOccurCallback, fallbackCallback and libLoader it returns null.
         */
        private ISubThreadHandlerProvider subThreadHandlerProvider = null;
        private IAppStateProvider appStateProvider = null;
        public IMemoryStateProvider memoryStateProvider = null;
        public IAbortOccurCallback abortOccurCallback = null;
        public IFallbackCallback fallbackCallback = null;
        public ILibLoader libLoader = null;
        public StringFilter configSwitch = null;
        /**
         * ANRCanaryRuntime merges these with PollMethodRegistry's methods. A null or empty set
         * adds nothing.
         */
        public Set<PollMethod> pollMethods = null;

        public Builder() {
        }

        /**
         * Each call creates a new config. Primitive settings are copied by value, while providers,
         * callbacks, configSwitch and pollMethods are the same objects the builder holds.
         */
        public final ANRCanaryConfig build() {
            ANRCanaryConfig config = new ANRCanaryConfig();
            config.idleTaskMinDuration = idleTaskMinDuration;
            config.systemBusyTaskInterval = systemBusyTaskInterval;
            config.systemBusyAllowDelayCountThreshold = systemBusyAllowDelayCountThreshold;
            config.stackSamplerInterval = stackSamplerInterval;
            config.stackSamplerIntervalExtendFactor = stackSamplerIntervalExtendFactor;
            config.aggregateMaxDuration = aggregateMaxDuration;
            config.pendingTaskMaxCount = pendingTaskMaxCount;
            config.subThreadHandlerProvider = subThreadHandlerProvider;
            config.appStateProvider = appStateProvider;
            config.memoryStateProvider = memoryStateProvider;
            config.abortOccurCallback = abortOccurCallback;
            config.fallbackCallback = fallbackCallback;
            config.libLoader = libLoader;
            config.configSwitch = configSwitch;
            config.hugeTaskMinDuration = hugeTaskMinDuration;
            config.debug = debug;
            config.rc = rc;
            config.systemBusyDispatchDelayThreshold = systemBusyDispatchDelayThreshold;
            config.traceExpireDay = traceExpireDay;
            config.enableLostThreadDetect = enableLostThreadDetect;
            config.enableBarrierLeakDetect = enableBarrierLeakDetect;
            config.lostThreadDetectInterval = lostThreadDetectInterval;
            config.deadLoopDetectProcMinCpuTime = deadLoopDetectProcMinCpuTime;
            config.deadLoopDetectThreadMinCpuRate = deadLoopDetectThreadMinCpuRate;
            config.pollMethods = pollMethods;
            return config;
        }
    }
}
