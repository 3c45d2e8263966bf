package unnamed;

/**
 * A command the IM server pushes to this client: its name and its JSON parameters.
 */
public final class WkCommand {

    public final String name;
    public final String params;

    public WkCommand(String name, String params) {
        this.name = name;
        this.params = params;
    }
}
