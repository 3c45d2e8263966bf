package unnamed;

/**
 * Plugin "space_comment_bottomMenu" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpaceCommentBottomMenu {
}
