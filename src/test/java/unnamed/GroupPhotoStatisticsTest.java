/*
 * Reports a group photo failure and checks the record it commits to the statistics sink reached
 * through SpmTracker, by scanning every record for the last one at the success-rate point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;

public class GroupPhotoStatisticsTest {

    @Test
    public void failureIsCommittedAsGroupPhotoSuccessRate() {
        GroupPhotoStatistics.reportFailure(1280, 720, null);

        Statistics.Record last = null;
        // The loop keeps the last match instead of the first, because the shared record list may
        // already hold entries from earlier reports.
        for (Statistics.Record record : SpmTracker.getStatistics().getRecords()) {
            if ("group_photo_success_rate".equals(record.point)) {
                last = record;
            }
        }
        assertNotNull(last);
        assertEquals("mcs_android", last.module);
        assertEquals("0", last.dimensions.get("success"));
        assertEquals("1280x720", last.dimensions.get("size"));
        assertEquals("null", last.dimensions.get("msg"));
    }
}
