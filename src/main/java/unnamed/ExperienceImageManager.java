package unnamed;

/**
 * The conference's experience images (virtual backgrounds shown before one is downloaded); made by the factory
 * set at start.
 */
public final class ExperienceImageManager {
    private static volatile ExperienceImageFactory sFactory;

    private ExperienceImageManager() {
    }

    public static void init(ExperienceImageFactory factory) {
        sFactory = factory;
    }

    public static ExperienceImageFactory getFactory() {
        return sFactory;
    }
}
