// Stand-in for the maker's cloud-space module, as its plugin base class: the space module is not here, so there is
// no space to prepare and a request is answered at once; a file shared into a conversation goes in as an IM message.
package com.alibaba.dingtalk.cspacebase.space;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PluginManager;

public class SpaceInterface {
    private static final SpaceInterface BASE = new SpaceInterface();

    /** The plugin registered for this module, or this base when the registry has none. */
    public static SpaceInterface u() {
        SpaceInterface plugin = PluginManager.getInstance().getPlugin(SpaceInterface.class);
        return plugin != null ? plugin : BASE;
    }

    /** Prepares the user's space for a mail (its attachments); done at once here. */
    public void a(ApiEventListener callback) {
        callback.onDataReceived(null);
    }

    /** The org of each space that a shared file named. */
    private final Map<String, Long> spaceOrgs = new HashMap<String, Long>();

    /** The org of a space a file with a known org came from; 0 when none is known. */
    public synchronized long getOrgIdBySpaceId(String spaceId) {
        Long orgId = spaceOrgs.get(spaceId);
        return orgId != null ? orgId : 0L;
    }

    /** A file that is not private is shared as it is; a private one is first copied (a dentry transfer). */
    public boolean canShareDirectly(SpaceDo spaceDo) {
        return spaceDo.privateTag == 0;
    }

    /** The file goes into the conversation as a message of the IM engine that carries it. */
    public void shareToConversation(SpaceDo spaceDo, Conversation conversation) {
        synchronized (this) {
            if (!TextUtils.isEmpty(spaceDo.spaceId) && !TextUtils.isEmpty(spaceDo.orgId) && TextUtils.isDigitsOnly(spaceDo.orgId)) {
                spaceOrgs.put(spaceDo.spaceId, Long.parseLong(spaceDo.orgId));
            }
        }
        Message message = IMEngine.getIMService(MessageBuilder.class).buildObjectMessage(spaceDo);
        message.sendTo(conversation, new Callback<Message>() {
            @Override
            public void onSuccess(Message result) {
            }

            @Override
            public void onException(String code, String reason) {
            }
        });
    }

    /** Copies the files into the conversation's org space and shares them; the listener gets the copies. */
    public void transferDentries(Activity activity, Conversation conversation, List<SpaceDo> dentries, CSpaceSourceParam param,
                                 ApiEventListener listener) {
        ArrayList<SpaceDo> copies = new ArrayList<SpaceDo>();
        for (SpaceDo dentry : dentries) {
            SpaceDo copy = new SpaceDo();
            copy.spaceId = dentry.spaceId;
            copy.orgId = String.valueOf(param.orgId);
            shareToConversation(copy, conversation);
            copies.add(copy);
        }
        listener.onDataReceived(copies);
    }
}
