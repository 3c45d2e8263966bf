// Stand-in for the AV base library's IDL model of a live room's pinned comments.
package com.alibaba.android.avbase.idl.model;

import java.util.List;

public class TopCommentModel {
    public List<InteractCommentModel> topCommentList;
}
