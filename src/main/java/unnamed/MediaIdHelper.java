package unnamed;

import com.selrovel.protocol.media.MediaId;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;
import com.selrovel.protocol.media.MediaType;

import java.util.Locale;

/** Reads media ids: what they point at and of which type. */
public final class MediaIdHelper {
    private MediaIdHelper() {
    }

    /** Null when the text is no media id. A gif file's id is of type IMAGE_GIF. */
    public static MediaId parseMediaId(String mediaId) {
        try {
            String url = MediaIdManager.transferToHttpUrl(mediaId);
            return new MediaId(url.toUpperCase(Locale.ROOT).endsWith(".GIF") ? MediaType.IMAGE_GIF : MediaType.IMAGE);
        } catch (MediaIdEncodingException e) {
            return null;
        }
    }

    /** The url a media id stands for; a text that is no media id stays as it is. */
    public static String toUrl(String mediaId) {
        try {
            return MediaIdManager.transferToHttpUrl(mediaId);
        } catch (MediaIdEncodingException e) {
            return mediaId;
        }
    }
}
