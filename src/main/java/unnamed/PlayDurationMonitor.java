/*
 * Lazily created singleton whose constructor registers a monitoring point with one dimension and
 * two measures through SpmTracker; getInstance is synchronized, so concurrent first calls still
 * create one instance and register once.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;

public final class PlayDurationMonitor
{
    private static PlayDurationMonitor instance;
    
    public static synchronized PlayDurationMonitor getInstance() {
        if (PlayDurationMonitor.instance == null) {
            PlayDurationMonitor.instance = new PlayDurationMonitor();
        }
        return PlayDurationMonitor.instance;
    }
    
    /**
     * Private, so construction and the registration it performs happen only through getInstance.
     */
    private PlayDurationMonitor() {
        final DimensionSet create = DimensionSet.create();
        create.addDimension("page");
        final MeasureSet create2 = MeasureSet.create();
        create2.addMeasure("videoDuration");
        create2.addMeasure("startPlayDuration");
        SpmTracker.getInstance().register("Circle", "kankan.videoStartPlayDuration", create, create2);
    }
}
