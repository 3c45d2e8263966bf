package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import android.text.TextUtils;

import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;

import java.util.List;
import java.util.Observable;

/**
 * One template check of a container: marks its cards by alert as their templates are found, downloaded or fail, and
 * tells its completion listener; it also hears the end of downloads it joined.
 */
public final class ContainerUpdateTask extends ContainerUpdateContext {

    /** Told when a download of one of the task's cards ends. */
    public interface UpdateListener {

        void onDownloadSuccess(ContainerUpdateTask updateContext, String alertJson, String url);

        void onDownloadError(ContainerUpdateTask updateContext, String alertJson, String url);
    }

    private UpdateListener updateListener;
    private CompletionListener completionListener;
    private volatile boolean checkReady;
    private boolean allDownloaded;

    public ContainerUpdateTask(List<IContainerModel> models) {
        super(models);
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void markReady(String alert) {
        mark(alert, TemplateState.READY, NotifyState.DONE);
    }

    public void markOutdated(String alert) {
        mark(alert, TemplateState.OUTDATED, NotifyState.LOADING);
    }

    public void markMissing(String alert) {
        mark(alert, TemplateState.MISSING, NotifyState.LOADING);
    }

    public void markFailed(String alert) {
        mark(alert, TemplateState.ERROR, NotifyState.DONE);
    }

    private void mark(String alert, TemplateState state, NotifyState notifyState) {
        for (IContainerModel model : models) {
            if (TextUtils.equals(alert, model.getAlert())) {
                setState(alert, model.getContainerId(), state);
                setNotifyState(alert, model.getContainerId(), notifyState);
            }
        }
    }

    /** Every card has been marked ready or had its download started; if none is downloading, all are done. */
    public void onCheckReady() {
        checkReady = true;
        if (completionListener != null) {
            completionListener.onCheckReady(this);
        }
        if (!hasLoadingEntry()) {
            onAllDownloaded();
        }
    }

    /** Tells the listener once, and not before the check has run. */
    public synchronized void onAllDownloaded() {
        if (!checkReady || allDownloaded) {
            return;
        }
        allDownloaded = true;
        if (completionListener != null) {
            completionListener.onAllDownloaded(this);
        }
    }

    /** The end of a download this task joined: {alert, url, DownloadStatus}. */
    @Override
    public void update(Observable observable, Object arg) {
        Object[] status = (Object[]) arg;
        String alert = (String) status[0];
        String url = (String) status[1];
        if (!isDownloading(alert)) {
            return;
        }
        if (BirdNestTemplateManager.DownloadStatus.SUCCESS.equals(status[2])) {
            markReady(alert);
            updateListener.onDownloadSuccess(this, alert, url);
        } else {
            markFailed(alert);
            updateListener.onDownloadError(this, alert, url);
        }
    }

    private boolean isDownloading(String alert) {
        for (ContainerEntry entry : entries.values()) {
            if (entry.model != null && TextUtils.equals(alert, entry.model.getAlert())
                    && NotifyState.LOADING.equals(entry.notifyState)) {
                return true;
            }
        }
        return false;
    }
}
