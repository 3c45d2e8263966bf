// The minutes server's MinutesShareListRequestModel model (IDL): a page of the minutes shared with the caller, from a cursor.
package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.List;

public class MinutesShareListRequestModel {
    public String offset;
    public Integer pageSize;
    public List<Integer> bizTypeList;
}
