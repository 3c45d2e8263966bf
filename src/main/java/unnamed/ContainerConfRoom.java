package unnamed;

/**
 * Plugin "container_conf_room" of the registry; the part of the app that holds it is not in this commit.
 */
public class ContainerConfRoom {
}
