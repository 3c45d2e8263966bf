// Stand-in for the media protocol's parsed media id: the type of the media it names.
package com.selrovel.protocol.media;

public final class MediaId {
    private final MediaType type;

    public MediaId(MediaType type) {
        this.type = type;
    }

    public MediaType getType() {
        return type;
    }
}
