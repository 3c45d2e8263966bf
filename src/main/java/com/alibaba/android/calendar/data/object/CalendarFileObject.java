/*
 * An immutable record of an attached file. All six fields are set once in the constructor and read
 * back through getters, with nothing checked or derived.
 */
package com.alibaba.android.calendar.data.object;

/** A file attached to a calendar event: its media, name, size and type, and the auth to read it. */
public class CalendarFileObject {
    private final String mediaId;
    private final String authMediaId;
    private final String authCode;
    private final String fileName;
    /**
     * A boxed Long, so it can be null. Callers that unbox it must check first.
     */
    private final Long size;
    private final String detailType;

    public CalendarFileObject(String mediaId, String authMediaId, String authCode, String fileName, Long size, String detailType) {
        this.mediaId = mediaId;
        this.authMediaId = authMediaId;
        this.authCode = authCode;
        this.fileName = fileName;
        this.size = size;
        this.detailType = detailType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getAuthMediaId() {
        return authMediaId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getSize() {
        return size;
    }

    public String getDetailType() {
        return detailType;
    }
}
