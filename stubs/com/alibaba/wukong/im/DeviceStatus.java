// Stand-in for the IM engine's report of one of the user's devices that is online, as the engine hands it out.
package com.alibaba.wukong.im;

public class DeviceStatus {
}
