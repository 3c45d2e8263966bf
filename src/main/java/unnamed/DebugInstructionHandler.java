package unnamed;

/** The runtime's debug instructions given as links; this build knows none, so every link goes on to be opened. */
public final class DebugInstructionHandler {

    private DebugInstructionHandler() {
    }

    public static boolean handle(String url) {
        return false;
    }
}
