// Stand-in for the search engine's self-check finding: a business table whose index holds another count of rows.
package com.alibaba.android.searchengine.models;

public class SelfCheckResult {
    public String bizTypeName;
    public String bizTblName;
    public String tblBatchSync;
    public int bizCnt;
    public int ftsCnt;

    @Override
    public String toString() {
        return "SelfCheckResult{biz=" + bizTypeName + ", tbl=" + bizTblName + ", bizCnt=" + bizCnt + ", ftsCnt=" + ftsCnt + "}";
    }
}
