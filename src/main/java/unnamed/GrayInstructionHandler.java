package unnamed;

/** The runtime's gray-release instructions given as links; this build knows none, so every link goes on. */
public final class GrayInstructionHandler {

    private GrayInstructionHandler() {
    }

    public static boolean handle(String url) {
        return false;
    }
}
