/*
 * Two stateless helpers: one decides whether an address or stream URL names a dotted IPv4 host,
 * the other classifies the active network by its transports.
 */
package com.alibaba.android.dingtalk.live.business;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.alibaba.doraemon.Doraemon;

/**
 * Address family and network type for the live IPv6 statistics.
 */
public final class Ipv6NetworkHelper {

    /** True when the host is a dotted IPv4 address (a stream URL's host part is taken when a URL is given). */
    public static boolean a(String address) {
        if (address == null) {
            return false;
        }
        String host = address;
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        // A bracketed IPv6 literal is rejected at once.
        if (host.startsWith("[")) {
            return false;
        }
        int end = host.length();
        for (char c : new char[]{'/', '?'}) {
            int i = host.indexOf(c);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        host = host.substring(0, end);
        int colon = host.indexOf(':');
        // A port is removed only when there is exactly one colon; a bare IPv6 host keeps its
        // colons and then fails the four-part test.
        if (colon >= 0 && host.indexOf(':', colon + 1) < 0) {
            host = host.substring(0, colon);
        }
        // Limit -1 keeps trailing empty parts, so "1.2.3.4." gives five parts and is rejected.
        String[] parts = host.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // Each part must be one to three digits and at most 255: "256" fails, while "01"
            // passes.
            if (part.isEmpty() || part.length() > 3 || !part.matches("\\d+") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /** The current network: "wifi", "mobile", "other" or "none". */
    public static String d() {
        Context context = Doraemon.getContext();
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        // No context, no manager or null capabilities all report "none".
        if (capabilities == null) {
            return "none";
        }
        // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports reports
        // "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        return "other";
    }
}
