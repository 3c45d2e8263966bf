package unnamed;

/**
 * Plugin "chat_sessionImBanner_header" of the registry; the part of the app that holds it is not in this commit.
 */
public class ChatSessionImBannerHeader {
}
