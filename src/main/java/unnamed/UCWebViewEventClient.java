package unnamed;

import com.uc.webview.export.extension.UCClient;

/** The app's client of the UC web view's engine events; a monitor overrides the events it watches. */
public class UCWebViewEventClient extends UCClient {
}
