package unnamed;

/**
 * Plain stand-in for the feed video player (the video engine is not here): it keeps the page, source,
 * audio and play state it is given and plays nothing.
 */
public final class PageTrackerConfig {
    public String pageName;
    public String source;
    public boolean audioEnabled;
    public boolean playEnabled;
    public boolean released;
    public boolean destroyed;
    /** The app is in the background, the player's page hidden, or paused: no live plays then. */
    public boolean inBackground;
    public boolean pageHidden;
    public boolean pagePaused;
    /** How many times the player was reset for a new live. */
    public int resets;
    /** The media ids of the videos asked to be preloaded, in order. */
    public final java.util.List<String> preloadedVideos = new java.util.ArrayList<>();

    public static PageTrackerConfig create() {
        return new PageTrackerConfig();
    }

    public PageTrackerConfig setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public void play() {
        playEnabled = true;
    }

    public void release() {
        playEnabled = false;
        released = true;
    }

    public void resetPlayer() {
        playEnabled = false;
        resets++;
    }

    public void preloadVideos(java.util.List<String> videoIds) {
        preloadedVideos.addAll(videoIds);
    }

    public void destroy() {
        destroyed = true;
    }
}
