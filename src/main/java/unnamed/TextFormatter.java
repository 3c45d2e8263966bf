/*
 * An abstract text formatter, reached through a static getInstance that returns one
 * DefaultTextFormatter created when the class loads.
 */
package unnamed;

public abstract class TextFormatter {

    public abstract String format(String src, int offset, int length);

    public static TextFormatter getInstance() {
        return instance;
    }

    private static TextFormatter instance = new DefaultTextFormatter();
}
