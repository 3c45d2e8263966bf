package unnamed;

/**
 * Makes the experience images of the conference screens.
 */
public final class ExperienceImageFactory {
    private static final ExperienceImageFactory INSTANCE = new ExperienceImageFactory();

    public static ExperienceImageFactory getInstance() {
        return INSTANCE;
    }
}
