/*
 * Describes one file attachment through public fields, getters and a toString that prints every
 * field. The no-argument constructor leaves the numeric fields at -1, isCSpaceCopy false and every
 * reference null. The full constructor stores each argument unchecked, so callers must supply
 * every field themselves, including the -1 values if they want them.
 */
package com.alibaba.android.sdk.calendar.auto;

import java.util.HashMap;

public final class CalsdkFileModel {

    /**
     * 0xFFFFFFFF is the int -1; modelTypeInTopic starts at the same value.
     */
    public int type = 0xFFFFFFFF;

    public String mediaId;

    /**
     * 0xFFFFFFFFFFFFFFFFL is the long -1, the starting value of both duration and size.
     */
    public long duration = 0xFFFFFFFFFFFFFFFFL;

    public long size = 0xFFFFFFFFFFFFFFFFL;

    public String fileName;

    public String detailType;

    public int modelTypeInTopic = 0xFFFFFFFF;

    public String fileSpaceId;

    /**
     * Starts false, so a file counts as a copy only when a caller sets it.
     */
    public boolean isCSpaceCopy = false;

    public String authMediaId;

    public String authCode;

    /**
     * Stays null unless given, so readers of getExtension must handle null.
     */
    public HashMap<String, String> extension;

    public CalsdkFileModel() {
    }

    /**
     * Assigns every argument as passed, with no null or range checks; the map is kept by
     * reference, so later changes the caller makes to it show through getExtension.
     */
    public CalsdkFileModel(
            int type,
            String mediaId,
            long duration,
            long size,
            String fileName,
            String detailType,
            int modelTypeInTopic,
            String fileSpaceId,
            boolean isCSpaceCopy,
            String authMediaId,
            String authCode,
            HashMap<String, String> extension) {
        this.type = type;
        this.mediaId = mediaId;
        this.duration = duration;
        this.size = size;
        this.fileName = fileName;
        this.detailType = detailType;
        this.modelTypeInTopic = modelTypeInTopic;
        this.fileSpaceId = fileSpaceId;
        this.isCSpaceCopy = isCSpaceCopy;
        this.authMediaId = authMediaId;
        this.authCode = authCode;
        this.extension = extension;
    }

    /**
     *
     * 预览的媒体类型
     */
    public final int getType() {
        return type;
    }

    public final String getMediaId() {
        return mediaId;
    }

    public final long getDuration() {
        return duration;
    }

    public final long getSize() {
        return size;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getDetailType() {
        return detailType;
    }

    public final int getModelTypeInTopic() {
        return modelTypeInTopic;
    }

    public final String getFileSpaceId() {
        return fileSpaceId;
    }

    public final boolean getIsCSpaceCopy() {
        return isCSpaceCopy;
    }

    public final String getAuthMediaId() {
        return authMediaId;
    }

    public final String getAuthCode() {
        return authCode;
    }

    /**
     *
     * 预留拓展字段
     */
    public final HashMap<String, String> getExtension() {
        return extension;
    }

    /**
     * Concatenates all twelve fields in declaration order; null strings and a null map print as
     * "null", and the map prints through HashMap's own toString.
     */
    @Override
    public final String toString() {
        return "CalsdkFileModel{" +
                "type=" + type +
                "," + "mediaId=" + mediaId +
                "," + "duration=" + duration +
                "," + "size=" + size +
                "," + "fileName=" + fileName +
                "," + "detailType=" + detailType +
                "," + "modelTypeInTopic=" + modelTypeInTopic +
                "," + "fileSpaceId=" + fileSpaceId +
                "," + "isCSpaceCopy=" + isCSpaceCopy +
                "," + "authMediaId=" + authMediaId +
                "," + "authCode=" + authCode +
                "," + "extension=" + extension +
        "}";
    }

}
