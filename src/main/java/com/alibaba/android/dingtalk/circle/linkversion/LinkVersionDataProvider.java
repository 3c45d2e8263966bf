/*
 * Each query asks LinkVersionService for one uid's link versions. On an answer, it swaps the new
 * value into a map keyed by uid and passes both the new and the previous value to the callback, so
 * the first answer for a uid comes with a null old version. A failure is only logged, along with
 * the target version, and the callback is not called.
 */
package com.alibaba.android.dingtalk.circle.linkversion;

import com.alibaba.android.dingtalk.circle.profession.idl.service.LinkVersionService;
import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkAllVersionsObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.HashMap;
import java.util.Map;

import unnamed.CircleLogger;

/**
 * Queries a user's link versions from the server and hands each answer on together with the one
 * before it.
 */
public final class LinkVersionDataProvider {

    public interface IDataCallback {
        void onQueryUserLinkVersionCompleted(long uid, LinkAllVersionsObject newVersion, LinkAllVersionsObject oldVersion);
    }

    private final IDataCallback callback;
    private final Map<Long, LinkAllVersionsObject> lastVersions = new HashMap<>();

    public LinkVersionDataProvider(IDataCallback callback) {
        this.callback = callback;
    }

    /**
     * targetVersion is used only in the failure log; the request itself sends just the uid.
     */
    public void queryUserLinkVersion(final long uid, final long targetVersion) {
        LinkVersionService.getInstance().queryUserLinkVersion(uid, new ApiEventListener<LinkAllVersionsObject>() {
            @Override
            public void onDataReceived(LinkAllVersionsObject newVersion) {
                LinkAllVersionsObject oldVersion;
                // put returns the value it replaced, so under the lock the store and the read of
                // the previous value are one step, and two answers for one uid never see the same
                // old version.
                synchronized (lastVersions) {
                    oldVersion = lastVersions.put(uid, newVersion);
                }
                // Called outside the lock, on whatever thread delivered the answer.
                callback.onQueryUserLinkVersionCompleted(uid, newVersion, oldVersion);
            }

            @Override
            public void onException(String code, String reason) {
                CircleLogger.log("query link version ", String.valueOf(targetVersion), " error ", code, reason);
            }
        });
    }
}
