package unnamed;

/**
 * Loads the app's native libraries by name.
 */
public final class NativeLibs {

    public static void load(String name) {
        System.loadLibrary(name);
    }
}
