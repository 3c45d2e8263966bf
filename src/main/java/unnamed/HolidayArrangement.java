package unnamed;

import java.util.List;

/** The public holidays and the swapped working days of a year, as the calendar server publishes them. */
public class HolidayArrangement {
    /** The server's version of the arrangement; 0 when the server has none. */
    public long serverId;
    public long updateTime;
    public int year;
    /** Days off and extra working days, "yyyy-MM-dd". */
    public List<String> holidays;
    public List<String> workdays;
}
