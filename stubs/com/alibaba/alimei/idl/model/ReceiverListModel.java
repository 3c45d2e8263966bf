// Stand-in for the mail server's receiver list of a conversation.
package com.alibaba.alimei.idl.model;

import com.alibaba.alimei.sdk.model.AddressModel;

import java.util.List;

public class ReceiverListModel {
    public List<AddressModel> receivers;
}
