package unnamed;

/**
 * Each holder creates its own ExecutorHelper along with itself.
 */
public final class CalendarDataHolder {
    public final ExecutorHelper helper = new ExecutorHelper();
}
