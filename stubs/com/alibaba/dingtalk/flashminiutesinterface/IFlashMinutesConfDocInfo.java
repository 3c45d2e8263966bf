// Stand-in for the flash-minutes module's contract of a conference's document info (its document url).
package com.alibaba.dingtalk.flashminiutesinterface;

public interface IFlashMinutesConfDocInfo {
}
