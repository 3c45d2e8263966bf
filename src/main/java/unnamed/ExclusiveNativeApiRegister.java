package unnamed;

/**
 * Plugin "exclusive_nativeApi_register" of the registry; the part of the app that holds it is not in this commit.
 */
public class ExclusiveNativeApiRegister {
}
