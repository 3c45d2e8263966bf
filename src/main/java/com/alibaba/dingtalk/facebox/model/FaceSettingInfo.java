package com.alibaba.dingtalk.facebox.model;

/** The face record settings that the record presenter starts and uploads with. */
public class FaceSettingInfo {
}
