package unnamed;

/** Writes a Long (a list element or boxed field); the same bytes as a long. */
public final class BoxedLongEncoder extends LongEncoder {
    public static BoxedLongEncoder create() {
        return new BoxedLongEncoder();
    }
}
