/*
 * Callback that receives the chosen calendar mode as an EnumCalendarMode.
 */
package com.alibaba.android.calendar.setting;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;

public interface OnCalendarModeSelectedListener {
    void onSelected(EnumCalendarMode mode);
}
