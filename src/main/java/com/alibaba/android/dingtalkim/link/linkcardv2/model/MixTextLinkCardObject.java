package com.alibaba.android.dingtalkim.link.linkcardv2.model;

/** The link card a text message carries in its "linkCardInfo" extension. */
public class MixTextLinkCardObject {
    public String title;
    public String content;
    public String imgUrl;
    public String link;
    public String sourceLink;
}
