/*
 * Robolectric test that seeds EnterStatistics with two holder counts and one emotion flag, sets
 * entering twice and scans the recorded statistics. It expects exactly one chat_size_change
 * record, naming one holder, and a chat_view_holder record whose JSON array holds one entry per
 * holder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnterStatisticsTest {

    @Test
    public void enteringReportsOneFailureWithTheHolderAndEveryHolderCount() {
        EnterStatistics stats = EnterStatistics.SingletonHolder.getInstance();
        stats.viewHolderCounts.put("A", 2);
        stats.viewHolderCounts.put("B", 1);
        stats.topicEmotionFlags.put("A", true);

        stats.setEntering(true);
        // The second call reports nothing more, which is why exactly one chat_size_change record
        // is expected.
        stats.setEntering(true);

        List<Statistics.Record> failures = new ArrayList<>();
        JSONArray holders = null;
        // Scans every record: chat_size_change records are collected, and the arg of a
        // chat_view_holder record is parsed as a JSON array.
        for (Statistics.Record record : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
            if ("chat_size_change".equals(record.point)) {
                failures.add(record);
            } else if ("chat_view_holder".equals(record.point)) {
                holders = JSON.parseArray(record.dimensions.get("arg"));
            }
        }
        assertEquals(1, failures.size());
        String arg = failures.get(0).dimensions.get("arg");
        // Either holder is accepted because the report may name either one; A carries the flag
        // true, and B has no flag, so it reports false.
        assertEquals(true, arg.equals("tag:enter;status:1;holder:A;hasTopicEmotion:true")
                || arg.equals("tag:enter;status:1;holder:B;hasTopicEmotion:false"));
        // The array has one entry for each of A and B.
        assertEquals(2, holders.size());
    }
}
