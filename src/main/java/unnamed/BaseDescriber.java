package unnamed;

/**
 * Base of the describers, whose toString() gives the description.
 */
public abstract class BaseDescriber {
}
