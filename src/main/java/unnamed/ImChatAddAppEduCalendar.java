package unnamed;

/**
 * Plugin "im_chat_add_app_edu_calendar" of the registry; the part of the app that holds it is not in this commit.
 */
public class ImChatAddAppEduCalendar {
}
