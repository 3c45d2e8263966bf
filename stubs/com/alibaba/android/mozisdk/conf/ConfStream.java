// Stand-in for the meeting SDK's conference stream base type.
package com.alibaba.android.mozisdk.conf;

public class ConfStream {
}
