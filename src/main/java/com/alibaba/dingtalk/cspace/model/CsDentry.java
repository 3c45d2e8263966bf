/*
 * Holds one cloud space dentry in three fields filled through setters after create(); only the
 * dentry model can be read back, while the space and extension data are kept as untyped Objects.
 */
package com.alibaba.dingtalk.cspace.model;

import com.alibaba.alimei.cspace.model.DentryModel;

/** A dentry of the cloud space with its space and extension data. */
public class CsDentry {
    private Object space;
    private DentryModel dentryModel;
    private Object dentryExtModel;

    /**
     * Returns an instance with all three fields null.
     */
    public static CsDentry create() {
        return new CsDentry();
    }

    public void setSpace(Object space) {
        this.space = space;
    }

    public DentryModel getDentryModel() {
        return dentryModel;
    }

    public void setDentryModel(DentryModel dentryModel) {
        this.dentryModel = dentryModel;
    }

    public void setDentryExtModel(Object dentryExtModel) {
        this.dentryExtModel = dentryExtModel;
    }
}
