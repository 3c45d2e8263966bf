/*
 * An immutable pair of an attachment kind and its content. The content is a file object, a link
 * model, or both, plus a map of extra texts. The constructor takes all four values and the getters
 * return them unchanged. Nothing checks that the kind matches whichever of file or link is set.
 */
package com.alibaba.android.calendar.data.object;

import com.alibaba.android.sdk.calendar.auto.CalsdkLinkModel;

import java.util.HashMap;

/** An attachment of a calendar event: its kind (DingAttachmentType), and its file or link, with extra texts. */
public class CalendarAttachmentObject {
    private final int type;
    private final CalendarFileObject fileObject;
    private final CalsdkLinkModel linkObject;
    /**
     * The map is stored and returned as passed, not copied, so changes made on either side show
     * through.
     */
    private final HashMap<String, String> extension;

    public CalendarAttachmentObject(int type, CalendarFileObject fileObject, CalsdkLinkModel linkObject, HashMap<String, String> extension) {
        this.type = type;
        this.fileObject = fileObject;
        this.linkObject = linkObject;
        this.extension = extension;
    }

    public int getType() {
        return type;
    }

    public CalendarFileObject getFileObject() {
        return fileObject;
    }

    public CalsdkLinkModel getLinkObject() {
        return linkObject;
    }

    public HashMap<String, String> getExtension() {
        return extension;
    }
}
