// Stand-in for the IM engine's IDL model of a member's role in a conversation.
package com.alibaba.wukong.idl.im.models;

import java.util.Map;

public final class RoleModel {
    public Long openId;
    public Integer role;
    public Map<String, String> extension;
}
