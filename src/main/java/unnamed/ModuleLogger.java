package unnamed;

/** A module's logger under one tag, from LogFactory.getLogger; released when the caller is done. */
public final class ModuleLogger {

    private final String tag;
    private final String module;
    boolean released;

    ModuleLogger(String tag, String module) {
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
