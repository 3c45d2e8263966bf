// Stand-in for the meeting server's per-function switch of a conference.
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziBizFunctionModel {
    public String functionKey;
    public Boolean enable;
}
