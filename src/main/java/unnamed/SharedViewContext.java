package unnamed;

/**
 * What the member tiles of one gallery share; the gallery hands the same one to each tile it makes.
 */
public class SharedViewContext {
}
