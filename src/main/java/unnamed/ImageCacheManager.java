package unnamed;

/**
 * The image cache's keys: one key for each seed, the same every time.
 */
public final class ImageCacheManager {
    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public String obtainCacheKey(String seed) {
        return "image_cache_" + seed;
    }
}
