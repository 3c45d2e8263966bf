package com.alibaba.dingtalk.share;

import com.alibaba.dingtalk.sharebase.ShareReverseInterface;

/**
 * Plugin "module_share_impl" of the registry; the part of the app that holds it is not in this commit.
 */
public class ShareReverseInterfaceImpl extends ShareReverseInterface {
}
