package unnamed;

/**
 * Plugin "space_picture_favoriteType" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpacePictureFavoriteType {
}
