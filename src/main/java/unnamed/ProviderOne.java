package unnamed;

/** The calendar home's provider of the calendar UI's texts and header type, as the defaults give them. */
public class ProviderOne extends ResourceProvider {}
