package com.alibaba.android.projection.idl.model;

/** Why a local share failed: 11 or 12, the phone's Wi-Fi; 31, a network that keeps its devices apart. */
public class LocalShareStatusIndicationResult {
    public Integer reason;

    public LocalShareStatusIndicationResult(Integer reason) {
        this.reason = reason;
    }
}
