// The minutes server's MinutesListAllRequest model (IDL): a page of the caller's own minutes.
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesListAllRequest {
    public Integer pageSize;
    public Integer offset;
    public List<Integer> bizTypeList;
}
