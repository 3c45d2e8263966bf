package owt.base.statistics;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * This class is used to get the events from MCS.
 * Set the callback by {@link McsStatistic#setStatisticHandler(StatisticHandler)} to get the events.
 */
public class McsStatistic {
    /**
     * Static list shared by the whole process. Handlers are called in the order added, and a
     * handler added twice is called twice.
     */
    private static List<StatisticHandler> sHandlers = new CopyOnWriteArrayList<StatisticHandler>();

    /**
     * Set StatisticHandler to get StatisticEvent.
     * @deprecated use {@link #addStatisticHandler(StatisticHandler)} instead.
     * @param handler StatisticHandler. Pass null to remove previously set handler.
     */
    @Deprecated
    public static void setStatisticHandler(StatisticHandler handler) {
        // Clears every handler, including those added through addStatisticHandler.
        sHandlers.clear();
        if (handler != null) {
            sHandlers.add(handler);
        }
    }

    /**
     * Notify {@link StatisticEvent} to {@link StatisticHandler}
     * @param event
     */
    public static void onEvent(StatisticEvent event) {
        if (event == null) {
            return;
        }

        // Handlers run on the caller's thread, one after another.
        for (StatisticHandler handler : sHandlers) {
            if (handler != null) {
                handler.onEvent(event);
            }
        }
    }

    /**
     * Add a {@link StatisticHandler} to get {@link StatisticEvent}.
     * @param handler
     */
    public static void addStatisticHandler(StatisticHandler handler) {
        if (handler != null) {
            sHandlers.add(handler);
        }
    }

    /**
     * Get event from MCS.
     */
    public static interface StatisticHandler {
        void onEvent(StatisticEvent event);
    }
}
