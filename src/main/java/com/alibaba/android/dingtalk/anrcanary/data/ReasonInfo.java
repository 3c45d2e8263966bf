/*
 * Records why a stall was attributed to a given cause: a ReasonType, a silent flag taken from the
 * process cgroup, a signature string and an extra map. Every constructor that takes a type funnels
 * into the three-argument one, which reads the cgroup once, builds the signature from it and
 * stores the cgroup name under "cgroup" in extra. Getters substitute defaults for null fields, and
 * setters return this for chaining without rebuilding the signature.
 */
package com.alibaba.android.dingtalk.anrcanary.data;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.CanaryUtils;
import unnamed.CgroupUtils;

/**
 * 归因信息类
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ReasonInfo {
    // Both shared instances are built when the class initializes, so their silent flag and cgroup
    // reflect that moment, and every user sees the same extra map.
    public static final ReasonInfo UNKNOWN = new ReasonInfo(ReasonType.UNKNOWN);
    public static final ReasonInfo DISABLE = new ReasonInfo(ReasonType.DISABLE);

    ReasonType type;
    boolean silent;
    Map<String, Object> extra;
    String signature;  // Signature: "{silent}:{caseType}:{detail}"

    public ReasonInfo() {
        // Empty Construct.
    }

    public ReasonInfo(ReasonType type) {
        this(type, "", Collections.<String, Object>emptyMap());
    }

    public ReasonInfo(ReasonType type, Map<String, Object> extra) {
        this(type, "", extra);
    }

    // Example: a silent cgroup, type HUGE and detail "x" give "B:huge:x"; a non-silent cgroup with
    // empty detail gives "F:huge".
    public ReasonInfo(ReasonType type, String detail, Map<String, Object> extra) {
        String cgroup = CgroupUtils.getCgroup();
        this.silent = CgroupUtils.isSilentCgroup(cgroup);
        this.type = type;
        String silentTag = this.silent ? "B" : "F";
        String typeSignature = type.getSignature();
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append(silentTag).append(":");
        if (TextUtils.isEmpty(detail)) {
            signBuilder.append(typeSignature);
        } else {
            signBuilder.append(typeSignature).append(":").append(detail);
        }
        this.signature = signBuilder.toString();
        // A non-empty map passed in is kept by reference, so the caller's map also gains the
        // "cgroup" entry.
        this.extra = extra;
        // An empty map, such as the immutable one from the one-argument constructor, is swapped
        // for a fresh HashMap before the put below.
        if (CanaryUtils.isMapEmpty(extra)) {
            this.extra = new HashMap<>();
        }
        this.extra.put("cgroup", cgroup);
    }

    public boolean isSilent() {
        return silent;
    }

    // Changing the flag here leaves the B/F prefix already in the signature as it was.
    public ReasonInfo setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public ReasonType getType() {
        return type == null ? ReasonType.UNKNOWN : type;
    }

    public ReasonInfo setType(ReasonType type) {
        this.type = type;
        return this;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public ReasonInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public Map<String, Object> getExtra() {
        return extra == null ? Collections.<String, Object>emptyMap() : extra;
    }

    public ReasonInfo setExtra(Map<String, Object> extra) {
        this.extra = extra;
        return this;
    }
}
