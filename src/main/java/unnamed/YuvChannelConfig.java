package unnamed;

/**
 * Size and frame rate of a raw YUV input channel.
 */
public class YuvChannelConfig {
    public int width;
    public int height;
    public int fps;
}
