package unnamed;

/**
 * Plugin "tele_conf_customer_service_view" of the registry; the part of the app that holds it is not in this commit.
 */
public class TeleConfCustomerServiceView {
}
