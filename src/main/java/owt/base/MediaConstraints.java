package owt.base;

/**
 * Media track constraints of OWT: the kinds of track.
 */
public final class MediaConstraints {
    public enum TrackKind {
        AUDIO, VIDEO, AUDIO_AND_VIDEO
    }
}
