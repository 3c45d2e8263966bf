package unnamed;

/**
 * Settings handed to Health.enableMemTrack.
 */
public class MemTrackConfig {
}
