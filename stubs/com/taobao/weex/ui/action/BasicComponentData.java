// Plain stand-in for the Weex component data: the ref and type of a template node.
package com.taobao.weex.ui.action;

public class BasicComponentData {
    public final String mRef;
    public final String mComponentType;

    public BasicComponentData(String ref, String componentType) {
        this.mRef = ref;
        this.mComponentType = componentType;
    }
}
