// Stand-in for the mail SDK's folder model; the type tells the system folders apart.
package com.alibaba.alimei.sdk.model;

import java.io.Serializable;

public class FolderModel implements Serializable {
    public static final int TYPE_INBOX = 0;
    public static final int TYPE_SENT = 1;
    public static final int TYPE_OUTGOING = 2;
    public static final int TYPE_DRAFT = 3;
    public static final int TYPE_TRASH = 4;
    public static final int TYPE_JUNK = 5;
    public static final int TYPE_OTHER = 6;

    public long id;
    public String name;
    public int type;

    public FolderModel(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public boolean isInboxFolder() {
        return type == TYPE_INBOX;
    }

    public boolean isSendFolder() {
        return type == TYPE_SENT;
    }

    public boolean isOutgoingFolder() {
        return type == TYPE_OUTGOING;
    }

    public boolean isDraftFolder() {
        return type == TYPE_DRAFT;
    }

    public boolean isTrashFolder() {
        return type == TYPE_TRASH;
    }

    public boolean isJunkFolder() {
        return type == TYPE_JUNK;
    }
}
