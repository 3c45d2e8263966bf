// Stand-in for the meeting server's member-status push content.
package com.alibaba.android.mozisdk.mozi.idl.models;

import java.util.List;

public class MoziConfMemberStatusPushModel {
    public List<Object> userList;
}
