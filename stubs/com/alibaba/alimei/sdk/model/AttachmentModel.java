// Stand-in for the mail SDK's attachment model.
package com.alibaba.alimei.sdk.model;

import java.io.Serializable;

public class AttachmentModel implements Serializable {
    public String name;
    public String contentUri;
    public long size;
    /** The mail it belongs to, and whether it is an attached .eml mail. */
    public String mailId;
    public boolean isEml;
}
