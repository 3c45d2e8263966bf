// Stand-in for the card-container SDK's template version order: versions are timestamps, compared as numbers (as text
// where one is not a number); a missing version is the lowest.
package com.alipay.mobile.fortunealertsdk.containermix.template.util;

public final class TemplateVersionComparator {

    /** Below, at or above zero as the delivered version is lower than, equal to or higher than the cached one. */
    public static int compare(String delivered, String cached) {
        if (delivered == null || cached == null) {
            return delivered == null ? (cached == null ? 0 : -1) : 1;
        }
        try {
            return Long.compare(Long.parseLong(delivered.trim()), Long.parseLong(cached.trim()));
        } catch (NumberFormatException e) {
            return delivered.compareTo(cached);
        }
    }
}
