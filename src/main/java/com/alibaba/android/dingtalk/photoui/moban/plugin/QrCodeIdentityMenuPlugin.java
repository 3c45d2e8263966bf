package com.alibaba.android.dingtalk.photoui.moban.plugin;

/**
 * Plugin "im_chat_photo_browser_qrScan" of the registry; the part of the app that holds it is not in this commit.
 */
public class QrCodeIdentityMenuPlugin {
}
