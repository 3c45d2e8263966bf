package unnamed;

/**
 * A business error for the crash reporter, with the throwable whose stack it carries.
 */
public class BizError extends BizErrorModule {
    public Throwable throwable;
}
