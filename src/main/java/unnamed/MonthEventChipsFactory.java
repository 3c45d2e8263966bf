package unnamed;

/** Makes the month view's event chips; the month view builds one for its events processor. */
public class MonthEventChipsFactory {
}
