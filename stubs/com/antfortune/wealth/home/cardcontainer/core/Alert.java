// Stand-in for the card-container SDK's alert: a card's uri, whose host is the card kind (native, birdnest) and whose
// resourceId query names its template.
package com.antfortune.wealth.home.cardcontainer.core;

import android.net.Uri;
import android.text.TextUtils;

public final class Alert {

    private final String alert;
    private final Uri uri;

    private Alert(String alert, Uri uri) {
        this.alert = alert;
        this.uri = uri;
    }

    /** Null for an empty alert or one without a host. */
    public static Alert parse(String alert) {
        if (TextUtils.isEmpty(alert)) {
            return null;
        }
        Uri uri = Uri.parse(alert);
        return TextUtils.isEmpty(uri.getHost()) ? null : new Alert(alert, uri);
    }

    public boolean isNative() {
        return "native".equals(uri.getHost());
    }

    public boolean isBirdNest() {
        return "birdnest".equals(uri.getHost());
    }

    public String getResourceId() {
        return uri.getQueryParameter("resourceId");
    }

    /** The alert as it was given. */
    @Override
    public String toString() {
        return alert;
    }
}
