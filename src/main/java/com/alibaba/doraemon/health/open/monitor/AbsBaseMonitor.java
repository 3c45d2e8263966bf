/*
 * Gives monitors a shared reporter list and a background executor. prepare must run first: it
 * stores the context weakly and creates the executor, without which onException's tasks are
 * silently dropped. begin appends the default and plugin reporters from the subclass's container
 * and calls init on every listed reporter. onException then queues one task per reporter that
 * checks the data is in range and reports it, printing any error thrown. stop only empties the
 * reporter list.
 */
package com.alibaba.doraemon.health.open.monitor;

import android.content.Context;

import com.alibaba.doraemon.health.open.reporter.IMonitorReporter;
import com.alibaba.doraemon.health.open.reporter.IReporterContainer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 抽离出通用逻辑
 * 
 * @param <T>
 */
public abstract class AbsBaseMonitor<T> implements IMonitor<T> {

    private static final String WORK_THREAD = "OpenMonitor";

    /**
     * Copy-on-write lets onException iterate while reporters are added or removed; duplicates are
     * kept, so calling begin twice adds the container's reporters twice and inits them again.
     */
    private final List<IMonitorReporter<T>> mReporters = new CopyOnWriteArrayList<IMonitorReporter<T>>();//线程安全的列表

    private WeakReference<Context> mContextWeakReference;

    private ThreadPoolExecutor mExecutor;
    
    @Override
    public void prepare(Context context) {

        mContextWeakReference = new WeakReference<Context>(context);
        initWorkThread();
    }

    @Override
    public void begin(Context context) {
        IReporterContainer<T> container = getReporterContainer();
        if (null != container) {
            addReporter(container.getDefaultReporter());
            addReporter(container.getPluginReporter());
        }

        // Covers reporters added through addReporter before begin as well as the container's, so
        // each one gets init with this context.
        for (IMonitorReporter<T> reporter : mReporters) {
            reporter.init(context);
        }
    }

    @Override
    public void onException(final T data) {
        // Each task captures its reporter, so tasks queued before stop() still run after the list
        // is cleared.
        for (final IMonitorReporter<T> reporter : mReporters) {
            runInWorkThread(new Runnable() {
                @Override
                public void run() {
                    if (reporter.isInMonitorRange(data)) {
                        try {
                            reporter.reporterException(data);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void stop() {
        clearReporter();
    }

    @Override
    public final void addReporter(IMonitorReporter<T> config) {
        if (null == config) {
            return;
        }
        mReporters.add(config);
    }

    @Override
    public final void removeReporter(IMonitorReporter<T> config) {
        if (null == config) {
            return;
        }
        // List.remove drops only the first matching entry, so a reporter added twice stays listed
        // once.
        mReporters.remove(config);
    }

    /**
     * A null list is ignored, and null entries inside it are skipped by the single-item
     * addReporter.
     */
    private void addReporter(List<IMonitorReporter<T>> list) {
        if (null == list) {
            return;
        }
        for (IMonitorReporter<T> reporter : list) {
            addReporter(reporter);
        }
    }

    private void clearReporter() {
        mReporters.clear();

    }

    public final Context getContext() {
        if (null == mContextWeakReference) {
            return null;
        }
        return mContextWeakReference.get();
    }

    private void initWorkThread() {
        // With an unbounded queue the pool adds threads beyond the core one only when the queue
        // refuses a task, which it never does, so work runs on one thread in submission order;
        // allowCoreThreadTimeOut lets that thread end after 60 seconds idle.
        mExecutor = new ThreadPoolExecutor(1, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(),
                new ThreadFactory() {

                    private final AtomicInteger mCount = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        // Threads are named OpenMonitor# 1, OpenMonitor# 2 and so on, counting
                        // each thread this executor creates.
                        Thread thread = new Thread(r, WORK_THREAD + "# " + mCount.getAndIncrement());
                        thread.setPriority(Thread.MAX_PRIORITY);
                        return thread;
                    }
                });
        mExecutor.allowCoreThreadTimeOut(true);
    }

    protected final void runInWorkThread(Runnable r) {
        if (null != mExecutor && null != r) {
            mExecutor.execute(r);
        }
    }

    /**
     * 交给子类实现获取ReporterContainer
     */
    protected abstract IReporterContainer<T> getReporterContainer();
    
}
