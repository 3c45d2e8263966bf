package unnamed;

import java.util.List;

/** Hides the popups of the deleted records' unique keys. */
final class CalendarWindowUtil$1 implements Runnable {
    final CalendarWindowUtil util;
    final List<String> uniqueKeys;

    CalendarWindowUtil$1(CalendarWindowUtil util, List<String> uniqueKeys) {
        this.util = util;
        this.uniqueKeys = uniqueKeys;
    }

    @Override
    public void run() {
        util.hidePopupWindows(uniqueKeys);
    }
}
