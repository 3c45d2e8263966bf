package unnamed;

/** Unique ids for the requests the app makes. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String generate() {
        return DisplayUtils.generateId();
    }
}
