package unnamed;

/**
 * The TextFormatter in use: gives the part of src from offset, length characters long, unchanged.
 */
final class DefaultTextFormatter extends TextFormatter {

    @Override
    public String format(String src, int offset, int length) {
        return src.substring(offset, offset + length);
    }
}
