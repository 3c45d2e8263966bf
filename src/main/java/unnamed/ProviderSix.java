package unnamed;

/** The calendar home's provider of the calendar UI's text styles (unchanged, as the default). */
public class ProviderSix extends TextStyleProvider {}
