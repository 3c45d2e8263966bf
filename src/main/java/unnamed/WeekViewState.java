package unnamed;

import android.graphics.PointF;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/** The week view's layout: each shown day with its x offset, the grid's origin and the hour rows. */
public class WeekViewState {
    public final Map<Calendar, Float> dateOffsets = new LinkedHashMap<>();
    public final PointF gridOrigin = new PointF();
    public float gridTopPadding;
    public float hourHeight;
    public int firstHour;
    public float viewWidth;
    public float timeColumnWidth;
    public int numberOfVisibleDays = 1;

    public float dayWidth() {
        return (viewWidth - timeColumnWidth) / numberOfVisibleDays;
    }
}
