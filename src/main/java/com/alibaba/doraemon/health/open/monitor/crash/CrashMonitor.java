/*
 * Connects the crash SDK to the monitor framework. prepare initialises the pending-crash store and
 * registers this object as a send listener. beforeSend converts each report into a CrashInfo on a
 * worker thread and writes its text to a file. If begin's replay has started, the CrashInfo goes
 * straight to onException; otherwise it is queued in the store. begin replays the queued records
 * through onException, which hands each one to the base class and then removes it from the store.
 */
package com.alibaba.doraemon.health.open.monitor.crash;

import android.content.Context;

import com.alibaba.doraemon.health.open.monitor.AbsBaseMonitor;
import com.alibaba.doraemon.health.open.reporter.IReporterContainer;
import com.alibaba.motu.crashreporter.CrashReport;
import com.alibaba.motu.crashreporter.ICrashReportSendListener;
import com.alibaba.motu.crashreporter.MotuCrashReporter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashMonitor extends AbsBaseMonitor<CrashInfo> implements ICrashReportSendListener {
     private static final String TAG = "OpenCrashMonitor";

    /**
     * Set to true when begin's worker task starts. Before that point, crashes from beforeSend are
     * queued instead of reported.
     */
    private final AtomicBoolean mIsBeginMonitorCrash = new AtomicBoolean(false);
    private CrashReporterContainer mCrashReporterContainer;

    public CrashMonitor() {
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void prepare(Context context) {
        super.prepare(context);
        CrashInfoDataCenter.getInstance().init(context);
        MotuCrashReporter.getInstance().addCrashReportSendListener(this);
    }

    @Override
    public void begin(final Context context) {
        super.begin(context);

        // Once the replay task has started, later begin calls skip replaying again.
        if (mIsBeginMonitorCrash.get()) {
            return;
        }

        runInWorkThread(new Runnable() {
            @Override
            public void run() {
                mIsBeginMonitorCrash.set(true);
                boolean isEmpty = true;

                List<CrashInfo> infoList = CrashInfoDataCenter.getInstance().getAllCrashInfoWaitToSend();
                if (null != infoList && !infoList.isEmpty()) {
                    isEmpty = false;
                    for (CrashInfo info : infoList) {
                        if (null == info) {
                            continue;
                        }

                        onException(info);
                    }
                }

                if (isEmpty) {
                    // 因为此处已经持有所有的CrashInfo，如果为空，则没有文件再保存了，直接一次性删除
                    CrashUtils.deleteAllCrashInfoFile(context);
                }
            }
        });
    }

    @Override
    public void stop() {
        super.stop();
        MotuCrashReporter.getInstance().removeCrashReportSendListener(this);
    }

    @Override
    public void beforeSend(final CrashReport crashReport) {
        if (null == crashReport) {
            return;
        }

        runInWorkThread(new Runnable() {
            @Override
            public void run() {
                // The CrashInfo is built inside the task, so its mTime records when the task ran
                // rather than when the SDK called beforeSend.
                CrashInfo crashInfo = new CrashInfo(crashReport);
                // The path is null when the report has no content or the write fails. Such a
                // record cannot recover its text after being loaded from the store.
                crashInfo.mFileLocalPath = CrashUtils.writeCrashInfoToFile(getContext(), crashInfo);

                if (mIsBeginMonitorCrash.get()) {
                    onException(crashInfo);
                } else {
                    CrashInfoDataCenter.getInstance().saveCrashInfoWaitToSend(crashInfo);
                }
            }
        });
    }

    @Override
    public void afterSend(boolean result, CrashReport crashReport) {
        // do nothing.
    }

    @Override
    public void onException(CrashInfo specialException) {
        super.onException(specialException);
        // The record is removed by its mTime key. For a crash passed directly from beforeSend
        // there is no stored entry, so the removal has no effect.
        CrashInfoDataCenter.getInstance().deleteCrashInfoWaitToSend(specialException);
    }

    @Override
    public IReporterContainer<CrashInfo> getReporterContainer() {
        // One container is created on first use and then reused for every later call.
        if (null == mCrashReporterContainer) {
            mCrashReporterContainer = new CrashReporterContainer();
        }

        return mCrashReporterContainer;
    }
}
