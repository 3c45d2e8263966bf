package unnamed;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Shows a picture of the chat in an image view: a file or content picture is shown; a web picture is not fetched
 * here, so the view stays empty.
 */
public final class ChatImageLoader {

    private ChatImageLoader() {
    }

    public static void load(String url, ImageView view) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            view.setImageURI(Uri.parse(url));
        }
    }
}
