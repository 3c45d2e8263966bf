package unnamed;

/** Writes a boolean field; the same bytes as a Boolean. */
public final class PrimitiveBooleanEncoder extends BooleanEncoder {
    public static PrimitiveBooleanEncoder create() {
        return new PrimitiveBooleanEncoder();
    }
}
