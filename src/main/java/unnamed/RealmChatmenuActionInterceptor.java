package unnamed;

/**
 * Plugin "realm_chatmenu_action_interceptor" of the registry; the part of the app that holds it is not in this commit.
 */
public class RealmChatmenuActionInterceptor {
}
