package unnamed;

/**
 * Threads named for their work.
 */
public final class DisplayUtils {

    public static NamedThread createThread(String name) {
        return new NamedThread(name);
    }

    public static final class NamedThread {
        private final String name;

        NamedThread(String name) {
            this.name = name;
        }

        public void start(Runnable runnable) {
            new Thread(runnable, name).start();
        }
    }
}
