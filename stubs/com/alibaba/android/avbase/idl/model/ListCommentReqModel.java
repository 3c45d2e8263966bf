// Stand-in for the AV base library's IDL request of a page of a live room's comments.
package com.alibaba.android.avbase.idl.model;

public class ListCommentReqModel {
    public String roomId;
    public Integer count;
    /** The send time (ms) of the last comment already held; the page starts after it. */
    public String loadMoreId;
    public Integer sortType;
}
