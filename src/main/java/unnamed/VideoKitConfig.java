package unnamed;

/**
 * How a live player is made: its biz and user, source, player and decoder types, cache mode, scene and live.
 */
public final class VideoKitConfig {
    public final String bizType;
    public final String userId;
    public int sourceType;
    public int playerType;
    public int decoderType;
    public int cacheMode;
    public String scene;
    public String uuid;
    public boolean useHardware;

    public VideoKitConfig(String bizType, String userId) {
        this.bizType = bizType;
        this.userId = userId;
    }
}
