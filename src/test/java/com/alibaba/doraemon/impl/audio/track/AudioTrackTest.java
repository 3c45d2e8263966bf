/*
 * Checks the statistics that the audio trackers commit under module Audio: a start schedules a
 * success commit one second later, a stop or an error cancels it, and amplitude readings are
 * committed with a duration bucket. The helpers filter the shared statistics records by point and
 * join each record's res dimension into one string. Records build up across tests, so each test
 * compares against the string taken before it ran.
 */
package com.alibaba.doraemon.impl.audio.track;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackTest {

    private static List<Statistics.Record> commits(String point) {
        List<Statistics.Record> found = new ArrayList<>();
        for (Statistics.Record record : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
            if ("Audio".equals(record.module) && point.equals(record.point)) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * Joins res values in commit order, so three commits with S, Y and E read as "SYE".
     */
    private static String results(String point) {
        StringBuilder sb = new StringBuilder();
        for (Statistics.Record record : commits(point)) {
            sb.append(record.dimensions.get("res"));
        }
        return sb.toString();
    }

    @Test
    public void playbackCommitsStartSuccessAfterOneSecondAndEnd() {
        String before = results("AudioPlay_v2");
        AudioPlayerTrackV2.commitStart("opus", 3, 16000, "https://media/voice.opus");
        AudioPlayerTrackV2.start("opus", 3, 16000, "https://media/voice.opus");
        // At 999 ms only the start record (res S) is present; the success due one second after
        // start has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(before + "S", results("AudioPlay_v2"));

        // The last millisecond completes the second, so the success (res Y) is committed before
        // commitEnd adds E.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        AudioPlayerTrackV2.commitEnd("opus", 3, 16000, "https://media/voice.opus");

        assertEquals(before + "SYE", results("AudioPlay_v2"));
        List<Statistics.Record> all = commits("AudioPlay_v2");
        // The success record is second to last, just before the end record, and it carries the
        // sample rate and stream type that were passed to start.
        Statistics.Record success = all.get(all.size() - 2);
        assertEquals("16000", success.dimensions.get("sample"));
        assertEquals("3", success.dimensions.get("streamType"));
    }

    @Test
    public void stopAfterASecondStartCancelsBothSuccesses() {
        String before = results("AudioPlay");
        AudioPlayerTrack.start("common");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A second start 500 ms in, followed by stop, cancels both pending successes, so after two
        // more seconds no AudioPlay record has been added.
        AudioPlayerTrack.start("common");
        AudioPlayerTrack.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(before, results("AudioPlay"));
    }

    @Test
    public void errorBeforeTheSecondCancelsTheSuccess() {
        String before = results("AudioRecord_v2");
        AudioRecorderTrack.commitInit(AudioTrackConstant.TYPE_OPUS);
        AudioRecorderTrack.start(AudioTrackConstant.TYPE_OPUS);
        AudioRecorderTrack.commitError(AudioTrackConstant.TYPE_OPUS, -3, "mic busy");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The records read S then N, with no success after them, because the error came before the
        // success's second had passed.
        assertEquals(before + "SN", results("AudioRecord_v2"));
        List<Statistics.Record> all = commits("AudioRecord_v2");
        assertEquals("-3", all.get(all.size() - 1).dimensions.get("errCode"));
    }

    @Test
    public void amplitudeIsCommittedInItsDurationBucket() {
        int before = commits("OpusAmplitude").size();
        AmplitudeStatistic.trackAmplitude(0, 0.0, 1500);
        AmplitudeStatistic.trackAmplitude(900, 0.5, 60000);

        List<Statistics.Record> all = commits("OpusAmplitude");
        assertEquals(before + 2, all.size());
        // 1500 ms falls in the 2s bucket and 60000 ms in the 60s+ bucket; the second call's
        // max_amplitude is the 900 passed in.
        assertEquals("2s", all.get(before).dimensions.get("duration_interval_level"));
        assertEquals("60s+", all.get(before + 1).dimensions.get("duration_interval_level"));
        assertEquals(900.0, all.get(before + 1).measures.get("max_amplitude"), 0.0);
    }
}
