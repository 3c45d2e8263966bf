package unnamed;

/**
 * Plugin "home_more_payment" of the registry; the part of the app that holds it is not in this commit.
 */
public class HomeMorePayment {
}
