// Stand-in for the meeting SDK's conference stream base type: its type.
package com.alibaba.android.mozisdk.conf;

public class ConfStream {
    /** The stream's type, e.g. "camera" or "screen-cast". */
    public String b;
}
