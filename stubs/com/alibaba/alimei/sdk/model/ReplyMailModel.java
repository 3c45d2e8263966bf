// Stand-in for the mail SDK's reply recipients of a mail.
package com.alibaba.alimei.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class ReplyMailModel {
    private final List<AddressModel> to = new ArrayList<>();
    private final List<AddressModel> cc = new ArrayList<>();
    private final List<AddressModel> bcc = new ArrayList<>();

    public List<AddressModel> getTo() {
        return to;
    }

    public List<AddressModel> getCc() {
        return cc;
    }

    public List<AddressModel> getBcc() {
        return bcc;
    }
}
