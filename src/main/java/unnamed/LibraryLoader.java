package unnamed;

/**
 * Loads a native library by its short name ("gaea" for libgaea.so); throws UnsatisfiedLinkError
 * when it is not there.
 */
public final class LibraryLoader {
    private LibraryLoader() {
    }

    public static void load(String name) {
        System.loadLibrary(name);
    }
}
