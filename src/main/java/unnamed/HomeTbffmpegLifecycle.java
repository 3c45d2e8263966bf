package unnamed;

/**
 * Plugin "home_tbffmpeg_lifecycle" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeTbffmpegLifecycle {
}
