package unnamed;

/**
 * The text an @ inserts into the input: "@name" closed by U+0007, the separator that the input deletes as a block.
 */
public final class NameFormatter {

    public static String toAtText(String name) {
        return "@" + name + '\u0007';
    }
}
