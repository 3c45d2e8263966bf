package unnamed;

/**
 * Plugin "user_profile_entry_calendar_v2" of the registry; the part of the app that holds it is not in this commit.
 */
public class UserProfileEntryCalendarV2 {
}
