// Stand-in for the media protocol's media types.
package com.selrovel.protocol.media;

public enum MediaType {
    IMAGE,
    IMAGE_GIF
}
