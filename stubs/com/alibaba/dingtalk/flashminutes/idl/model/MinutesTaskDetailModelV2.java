// The minutes server's MinutesTaskDetailModelV2 model (IDL); nothing reads its fields on this side.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesTaskDetailModelV2 {
}
