package unnamed;

/**
 * Plugin "space_favoriteTypes_service" of the registry; the part of the app that holds it is not in this commit.
 */
public class SpaceFavoriteTypesService {
}
