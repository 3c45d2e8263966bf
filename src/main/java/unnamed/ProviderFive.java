package unnamed;

/** The calendar home's provider of the calendar UI's weather (off, as the default). */
public class ProviderFive extends WeatherProvider {}
