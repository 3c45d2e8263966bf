// Stand-in for the IM engine's IDL model of several message changes.
package com.alibaba.wukong.idl.im.models;

import java.util.List;

public class MessageChangeListModel {
    public List<MessageChangeModel> messageChangeList;
}
