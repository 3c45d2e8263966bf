package unnamed;

/**
 * Plugin "space_linkShareDelete_bottomMenu" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpaceLinkShareDeleteBottomMenu {
}
