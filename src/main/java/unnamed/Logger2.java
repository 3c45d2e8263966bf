package unnamed;

/** A module's logger under one tag, from LogFactory.getLogger; released when the caller is done. */
public final class Logger2 {

    private final String tag;
    private final String module;
    boolean released;

    Logger2(String tag, String module) {
        this.tag = tag;
        this.module = module;
    }

    public void info(String message) {
        LogFactory.log(tag, message, module);
    }

    public void error(String message) {
        LogFactory.error(tag, message, module);
    }
}
