// Stand-in for the Doraemon library's switches: bitmaps may be recycled.
package com.alibaba.doraemon;

public final class DoraemonSwitch {
    private DoraemonSwitch() {
    }

    public static boolean isBitmapRecycleForbidden() {
        return false;
    }
}
