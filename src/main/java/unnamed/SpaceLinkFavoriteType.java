package unnamed;

/**
 * Plugin "space_link_favoriteType" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpaceLinkFavoriteType {
}
