package unnamed;

/**
 * Plugin "authLogin_overriderUrl_handler" of the registry; the part of the app that holds it is not in this commit.
 */
public class AuthLoginOverriderUrlHandler {
}
