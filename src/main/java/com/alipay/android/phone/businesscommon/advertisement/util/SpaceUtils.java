package com.alipay.android.phone.businesscommon.advertisement.util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Which spaces were shown as dynamic spaces, that is put on a page by its code rather than laid
 * out by the page.
 */
public final class SpaceUtils {

    private static final Set<String> dynamicSpaces = new CopyOnWriteArraySet<>();

    public static void addDynamicSpace(String spaceCode) {
        if (spaceCode != null) {
            dynamicSpaces.add(spaceCode);
        }
    }

    public static boolean isDynamicSpace(String spaceCode) {
        return spaceCode != null && dynamicSpaces.contains(spaceCode);
    }
}
