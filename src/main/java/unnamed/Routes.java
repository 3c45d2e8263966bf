package unnamed;

/** Pages reached by route. */
public final class Routes {
    public static final String ROUTE_VERIFY = "https://qr.dingtalk.com/verify.html";

    private Routes() {
    }
}
