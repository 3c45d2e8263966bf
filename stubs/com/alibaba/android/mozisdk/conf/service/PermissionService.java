// Stand-in for the meeting SDK's permission service (no meeting server here): the host's answers to members' requests
// are kept by uid, and the callback hears that they were taken.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.UserAgent;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionService {
    /** The request ids granted and rejected, by the requesting member's uid. */
    public final Map<String, String> granted = new ConcurrentHashMap<>();
    public final Map<String, String> rejected = new ConcurrentHashMap<>();

    public void invitePermission(List<UserAgent> agents, List<String> permissions, List<String> requestIds,
                                 DDCallback<?> callback) {
        answer(granted, agents, requestIds, callback);
    }

    public void rejectRequestPermission(List<UserAgent> agents, List<String> permissions, List<String> requestIds,
                                        DDCallback<?> callback) {
        answer(rejected, agents, requestIds, callback);
    }

    private static void answer(Map<String, String> answers, List<UserAgent> agents, List<String> requestIds,
                               DDCallback<?> callback) {
        for (int i = 0; i < agents.size(); i++) {
            answers.put(agents.get(i).uid, requestIds.get(i));
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
