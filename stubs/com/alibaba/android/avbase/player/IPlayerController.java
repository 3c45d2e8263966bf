// Stand-in for the AV base library's player controller contract, which the live player holders extend.
package com.alibaba.android.avbase.player;

public interface IPlayerController {
}
