// Stand-in for the mail/space SDK's file entry (dentry) model: ids, dirty flag, type and modified time.
package com.alibaba.alimei.cspace.model;

public class DentryModel {
    private long id;
    private String spaceId;
    private String serverId;
    private boolean dirty;
    private String type;
    private long modifiedTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /** Changed locally and not yet synced to the server. */
    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** "file" or "folder". */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }
}
