// Stand-in for the AV base library's IDL answer of a page of a live room's comments, with its pinned comments.
package com.alibaba.android.avbase.idl.model;

import java.util.List;

public class ListCommentRspModel {
    public List<InteractCommentModel> commentList;
    public TopCommentModel topComment;
}
