// Stand-in for the media protocol's media-id codec. The media server's own encoding is not here; a media id of
// this app is "@" followed by the URL-safe Base64 (no padding) of what it stands for: a file url, or a number.
package com.selrovel.protocol.media;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class MediaIdManager {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private MediaIdManager() {
    }

    /** What a media id stands for. */
    public static final class MediaIdObject {
        private final String value;

        MediaIdObject(String value) {
            this.value = value;
        }

        /** The number the id stands for. */
        public long getSequence() throws MediaIdEncodingException {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new MediaIdEncodingException("no sequence in media id");
            }
        }
    }

    public static boolean isMediaIdUri(String text) {
        if (text == null || text.length() < 2 || text.charAt(0) != '@') {
            return false;
        }
        try {
            decode(text);
            return true;
        } catch (MediaIdEncodingException e) {
            return false;
        }
    }

    public static boolean isMediaIdString(String text) {
        return isMediaIdUri(text);
    }

    public static String transferToHttpUrl(String mediaId) throws MediaIdEncodingException {
        return decode(mediaId);
    }

    public static MediaIdObject transferToMediaIdObj(String mediaId) throws MediaIdEncodingException {
        return new MediaIdObject(decode(mediaId));
    }

    /** The media id of a url; a text that already is a media id stays as it is. */
    public static String transferToMediaIdFromUrl(String url) {
        if (url == null || isMediaIdUri(url)) {
            return url;
        }
        return "@" + Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    private static String decode(String mediaId) throws MediaIdEncodingException {
        if (mediaId == null || !mediaId.startsWith("@")) {
            throw new MediaIdEncodingException("not a media id: " + mediaId);
        }
        try {
            return new String(Base64.decode(mediaId.substring(1), FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new MediaIdEncodingException("bad media id: " + mediaId);
        }
    }
}
