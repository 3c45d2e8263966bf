// The minutes server's MinutesShareListResponseModel model (IDL): a page of shared minutes, the next cursor and whether more follow.
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesShareListResponseModel {
    public List<PortalTaskModel> itemList;
    public Boolean hasMore;
    public String offset;
}
