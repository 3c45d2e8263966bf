// The minutes server's MinutesCommonResponseModel model (IDL); nothing reads its fields on this side.
package com.alibaba.dingtalk.flashminutes.idl.model;

public class MinutesCommonResponseModel {
}
