/*
 * Orders instances by ascending instance start time for the conflict list. It returns -1, 1 or 0
 * from explicit comparisons rather than subtracting the longs, so large differences cannot
 * overflow an int. Equal starts compare as 0.
 */
package unnamed;

import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.Comparator;

final class CalendarDataCenter$34$1 implements Comparator<InstanceShowObject> {
    final CalendarDataCenter$34 owner;

    CalendarDataCenter$34$1(final CalendarDataCenter$34 originalClass) {
        super();
        owner = originalClass;
    }
    
    @Override
    public int compare(final InstanceShowObject std1, final InstanceShowObject std2) {
        if (std1.getInstanceStartTimeMillis() < std2.getInstanceStartTimeMillis()) {
            return -1;
        }
        if (std1.getInstanceStartTimeMillis() > std2.getInstanceStartTimeMillis()) {
            return 1;
        }
        return 0;
    }
}
