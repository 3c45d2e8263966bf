package unnamed;

/**
 * Plugin "space_nameCard_favoriteType" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpaceNameCardFavoriteType {
}
