// Stand-in for the AV base library's detail of a live being watched: the clarity it plays in.
package com.alibaba.android.avbase.data;

public class LiveDetailObject {
    public String clarity;
}
