// The minutes server's MinutesLiveCreateResponse model (IDL); nothing reads its fields on this side.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesLiveCreateResponse extends unnamed.FlashMinutesResult {
}
