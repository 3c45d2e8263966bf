// Stand-in for the media protocol's error: the text is no media id.
package com.selrovel.protocol.media;

public class MediaIdEncodingException extends Exception {
    public MediaIdEncodingException(String message) {
        super(message);
    }
}
