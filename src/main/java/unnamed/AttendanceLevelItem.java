package unnamed;

import com.alibaba.android.dingtalkim.imtools.attendance.AttendanceLevelType;

/** One mark of the attended-days row. */
public final class AttendanceLevelItem {
    public final AttendanceLevelType type;

    public AttendanceLevelItem(AttendanceLevelType type) {
        this.type = type;
    }
}
