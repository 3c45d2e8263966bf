package unnamed;

/** Reads a Long (a list element or boxed field); the same bytes as a long. */
public final class BoxedLongDecoder extends LongDecoder {
    public static BoxedLongDecoder create() {
        return new BoxedLongDecoder();
    }
}
