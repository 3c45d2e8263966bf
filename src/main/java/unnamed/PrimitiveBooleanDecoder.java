package unnamed;

/** Reads a boolean field; the same bytes as a Boolean. */
public final class PrimitiveBooleanDecoder extends BooleanDecoder {
    public static PrimitiveBooleanDecoder create() {
        return new PrimitiveBooleanDecoder();
    }
}
