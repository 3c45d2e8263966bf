// Stand-in for the maker's IM model of a float window shown over a conversation (a running live, ...).
package com.alibaba.android.dingtalkim.base.model;

import java.io.Serializable;

public class FloatWindowObject implements Serializable {

    public enum FloatWindowType {
        LIVING(1);

        public final int type;

        FloatWindowType(int type) {
            this.type = type;
        }
    }

    public int type;
    /** The window's data, as JSON. */
    public Object extension;
}
