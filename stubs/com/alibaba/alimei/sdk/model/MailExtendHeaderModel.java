// Stand-in for the mail SDK's extended header of an address (forbidden to reply/forward).
package com.alibaba.alimei.sdk.model;

public class MailExtendHeaderModel extends AddressModel {
    public boolean isForbidden;

    public MailExtendHeaderModel(String address, boolean isForbidden) {
        super(address);
        this.isForbidden = isForbidden;
    }
}
