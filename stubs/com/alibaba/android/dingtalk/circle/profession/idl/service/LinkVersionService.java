// Stand-in for the circle's link-version server (its server isn't here): a local service that keeps the link
// versions each user is given and answers a query with them.
package com.alibaba.android.dingtalk.circle.profession.idl.service;

import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkAllVersionsObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.HashMap;
import java.util.Map;

public final class LinkVersionService {

    private static final LinkVersionService INSTANCE = new LinkVersionService();

    private final Map<Long, LinkAllVersionsObject> versions = new HashMap<>();

    public static LinkVersionService getInstance() {
        return INSTANCE;
    }

    public synchronized void putVersions(long uid, LinkAllVersionsObject userVersions) {
        versions.put(uid, userVersions);
    }

    public synchronized void queryUserLinkVersion(long uid, ApiEventListener<LinkAllVersionsObject> listener) {
        LinkAllVersionsObject userVersions = versions.get(uid);
        if (userVersions == null) {
            listener.onException("404", "no versions of " + uid);
        } else {
            listener.onDataReceived(userVersions);
        }
    }
}
