// Stand-in for the IM engine's IDL model of a message's content: its type and, for text, the text.
package com.alibaba.wukong.idl.im.models;

public class MessageContentModel {
    public Integer contentType;
    public String text;
}
