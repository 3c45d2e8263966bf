package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

/**
 * Told when a container's template check has run (each card marked ready, or its download started), and once when no
 * download of it is left.
 */
public interface CompletionListener {

    void onCheckReady(ContainerUpdateContext context);

    void onAllDownloaded(ContainerUpdateContext context);
}
