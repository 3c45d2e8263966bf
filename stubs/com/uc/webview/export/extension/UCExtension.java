// Stand-in for the UC engine's web-view extension: keeps the client set on it.
package com.uc.webview.export.extension;

public class UCExtension {
    private UCClient client;

    public void setClient(UCClient client) {
        this.client = client;
    }

    public UCClient getClient() {
        return client;
    }
}
