package unnamed;

/**
 * The video spec a renderer asks its stream for: size and frame rate.
 */
public class RenderOptions {
    public int width;
    public int height;
    public int fps;

    public static boolean isSame(RenderOptions a, RenderOptions b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.width == b.width && a.height == b.height && a.fps == b.fps;
    }
}
