// Stand-in for the AV base library's IDL model of one comment in a live room.
package com.alibaba.android.avbase.idl.model;

public class InteractCommentModel {
    public Long commentId;
    public String nick;
    public String content;
    public long commentTimeMillis;
}
