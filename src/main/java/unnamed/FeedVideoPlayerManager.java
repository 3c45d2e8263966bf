/*
 * Keeps one shared feed video player for the process and remembers the requested play and audio
 * state, so a player built later starts in that state. getPlayer builds the player lazily.
 * resumePlayer, pausePlayer and setAudioEnabled update the remembered flags and pass them on to a
 * live player. When the app goes to the background, the state callback releases, destroys and
 * drops the player, so the next getPlayer call builds a fresh one.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;

public final class FeedVideoPlayerManager {
    /**
     * Created lazily by the synchronized getInstance. The constructor therefore runs once, and
     * only one app-state listener is ever added.
     */
    private static FeedVideoPlayerManager instance;
    PageTrackerConfig player;
    private boolean wantPlay;
    private boolean audioEnabled;
    boolean appActive = true;
    /**
     * Records the latest foreground state. On going to the background it releases the player, then
     * destroys it, then clears the field, so no caller is handed a destroyed player.
     */
    private final ICircleUpdateMonitorCallback appStateCallback = new CircleUpdateListener() {
        @Override
        public final void onAppStateEvent(boolean active) {
            FeedVideoPlayerManager.this.appActive = active;
            if (!active && FeedVideoPlayerManager.this.player != null) {
                FeedVideoPlayerManager.this.player.release();
                FeedVideoPlayerManager.this.player.destroy();
                FeedVideoPlayerManager.this.player = null;
                CircleLogger.log("export video player, app background, destroy player");
            }

        }
    };

    private FeedVideoPlayerManager() {
        CircleUpdateMonitor.getInstance().addListener(this.appStateCallback);
    }

    public static synchronized FeedVideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new FeedVideoPlayerManager();
        }

        return instance;
    }

    /**
     * The source is applied only when a new player is built. If one already exists, it is returned
     * unchanged, even when a different source is passed.
     */
    public final PageTrackerConfig getPlayer(String source) {
        if (this.player == null) {
            this.player = PageTrackerConfig.create();
            this.player.setPageName("feed");
            this.player.setSource(source);
            this.player.setAudioEnabled(this.audioEnabled);
            // wantPlay starts false, so a player built before any resumePlayer call is created
            // with playEnabled turned off.
            if (this.wantPlay) {
                this.player.play();
            } else {
                this.player.playEnabled = false;
            }
        }

        return this.player;
    }

    public final void resumePlayer() {
        this.wantPlay = true;
        if (this.player != null) {
            this.player.play();
        }

    }

    public final void pausePlayer() {
        this.wantPlay = false;
        if (this.player != null) {
            this.player.playEnabled = false;
        }

    }

    public final void setAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
        if (this.player != null) {
            this.player.setAudioEnabled(enabled);
        }

    }
}
