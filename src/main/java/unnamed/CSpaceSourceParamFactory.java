package unnamed;

import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.wukong.im.Conversation;

/**
 * The source of a space request made from a chat: its conversation and that conversation's org.
 */
public final class CSpaceSourceParamFactory {
    private CSpaceSourceParamFactory() {
    }

    public static CSpaceSourceParam create(Conversation conversation, EnumCSpaceSourceOperate operate) {
        CSpaceSourceParam param = new CSpaceSourceParam();
        param.cid = conversation == null ? null : conversation.conversationId();
        param.orgId = ConversationUtils.getOrgId(conversation);
        param.operate = operate;
        return param;
    }
}
