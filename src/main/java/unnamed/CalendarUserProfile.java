package unnamed;

/** A user's calendar profile as the calendar server answers it. */
public class CalendarUserProfile {
}
