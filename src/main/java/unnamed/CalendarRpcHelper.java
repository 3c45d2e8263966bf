package unnamed;

/** Relays the calendar server's answers to the app's listeners and counts each request's outcome by its monitor point. */
public final class CalendarRpcHelper {
    final java.util.Map<String, int[]> outcomes = new java.util.HashMap<>();

    /** Counts a request's success (index 0) or failure (index 1) under its point. */
    synchronized void monitor(String point, boolean success) {
        int[] counts = outcomes.get(point);
        if (counts == null) {
            counts = new int[2];
            outcomes.put(point, counts);
        }
        counts[success ? 0 : 1]++;
        CalendarLog.log(!success, "[CalendarRpcHelper] ", point, success ? " success" : " failed");
    }
}
