// The minutes server's MinutesListAllResponse model (IDL): a page of own minutes and the next offset.
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesListAllResponse {
    public List<PortalTaskModel> itemList;
    public Integer offset;
}
