package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import java.util.Observable;

/**
 * Tells the containers that wait on a download already running for the same alert and url how it ended; each gets
 * {alert, url, DownloadStatus}.
 */
final class TemplateObservable extends Observable {

    void notifyStatus(String alert, String url, BirdNestTemplateManager.DownloadStatus status) {
        setChanged();
        notifyObservers(new Object[]{alert, url, status});
    }
}
