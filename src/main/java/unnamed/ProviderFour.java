package unnamed;

/** The calendar home's provider of the calendar UI's holiday marks (none, as the default). */
public class ProviderFour extends HolidayModeProvider {}
