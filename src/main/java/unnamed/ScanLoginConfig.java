package unnamed;

/** The page a scan login opens. */
public final class ScanLoginConfig {
    private ScanLoginConfig() {
    }

    public static String getEntry() {
        return "https://qr.dingtalk.com/scan_login.html";
    }
}
