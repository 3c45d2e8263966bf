package com.alibaba.android.dingtalkim.forward;

import java.io.Serializable;

/**
 * What a forward sends along with the forwarded message, as the forward broadcast carries it.
 */
public class ForwardAppendInfo implements Serializable {
}
