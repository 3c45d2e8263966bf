package unnamed;

/** The calendar home's provider of the calendar UI's day labels (none, as the default). */
public class ProviderThree extends DateLabelProvider {}
