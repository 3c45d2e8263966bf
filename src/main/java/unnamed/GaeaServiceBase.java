package unnamed;

/**
 * Base of the Gaea config service (GaeaServiceInterface, the plugin "module_gaea").
 */
public class GaeaServiceBase {
}
