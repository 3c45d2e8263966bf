/*
 * Serializable holder for the inputs of a rich-text send, made of public mutable fields with no
 * validation. The fixed serialVersionUID keeps serialized instances readable for as long as it
 * stays unchanged.
 */
package com.alibaba.android.dingtalkim.base;

import com.alibaba.wukong.im.MessageContent;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SendRichTextParam implements Serializable {
    private static final long serialVersionUID = -2897489457114659302L;
    public Map<Long, String> mAtUidMap;
    public String mDesc;
    public Map<String, String> mExtra;
    public List<MessageContent.RichTextMessageContent.ImageModel> mImageModels;
    public boolean mIsConvertToDoc;
    public String mPayload;
    public String mPayloadV2;
    public String mTitle;
}
