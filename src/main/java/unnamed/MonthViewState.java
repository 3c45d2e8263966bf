package unnamed;

import java.util.Calendar;

/** The month view's state: the month it shows. */
public class MonthViewState {
    public Calendar month;
}
