/*
 * A plain holder for a local resource's id, path, name, type, size and owning app and corp ids,
 * with a readable toString.
 */
package com.alibaba.lightapp.runtime.miniapp.model;

import unnamed.StringUtils2;

/**
 * 本地资源model
 */
public class LocalResModel {
    public String localId;
    public String filePath;
    public String fileName;
    public String fileType;
    public long fileSize;
    public String appId;
    public String corpId;
    public String extras;
    @Override
    public String toString() {
        // Joins labels and field values in alternation; fileSize is turned into a string first
        // because the array holds only strings.
        return StringUtils2.concat(new String[]{"LocalResModel{", "localId=", this.localId, ", filePath=", this.filePath, ", fileName=", this.fileName, ", fileType=", this.fileType, ", fileSize=", this.fileSize+"", ", appId=", this.appId, ", corpId=", this.corpId, ", extras=", this.extras, "}"});
    }
}
