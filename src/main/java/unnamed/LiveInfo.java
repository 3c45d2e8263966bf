package unnamed;

/**
 * The live of a group page, by its id.
 */
public class LiveInfo {

    public String id;
}
