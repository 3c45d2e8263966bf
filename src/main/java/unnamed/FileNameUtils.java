package unnamed;

/** File name checks. */
public final class FileNameUtils {

    private FileNameUtils() {
    }

    /** Whether the name ends in an extension ("a.gif"; not "a", ".gif" or "a."). */
    public static boolean hasExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 && dot < name.length() - 1;
    }
}
