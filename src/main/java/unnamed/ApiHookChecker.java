// Plain stand-in for the hidden-API hook check of the host platform: no API hook is installed here.
package unnamed;

public final class ApiHookChecker {

    public static boolean isHookedByApi() {
        return false;
    }
}
