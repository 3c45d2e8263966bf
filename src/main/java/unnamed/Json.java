package unnamed;

/**
 * Plugin "json" of the registry; the part of the app that holds it is not in this commit.
 */
public class Json {
}
