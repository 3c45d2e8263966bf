// Stand-in for the IM engine's connection status, as the engine hands it to a StatusNotifyListener.
package com.alibaba.wukong.im;

public class IMStatus {
}
