// The minutes server's QueryBizMinutesResponseV2 model (IDL); nothing reads its fields on this side.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class QueryBizMinutesResponseV2 {
}
