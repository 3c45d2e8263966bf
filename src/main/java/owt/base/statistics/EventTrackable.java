package owt.base.statistics;

/**
 * Something whose events the statistics trackers record.
 */
public interface EventTrackable {
}
