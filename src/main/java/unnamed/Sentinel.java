/*
 * Named markers. DEFAULT and NONE are built with the same name, so only reference identity tells
 * them apart.
 */
package unnamed;

final class Sentinel {
    public static final Sentinel DEFAULT = new Sentinel("");
    public static final Sentinel NONE = new Sentinel("");

    final String name;

    public Sentinel(String name) {
        this.name = name;
    }
}
