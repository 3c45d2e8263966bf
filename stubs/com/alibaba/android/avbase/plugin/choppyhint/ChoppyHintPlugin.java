// Plain stand-in for the AV base library's choppy-playback hint plugin (its hint UI is the library's, not here).
package com.alibaba.android.avbase.plugin.choppyhint;

public class ChoppyHintPlugin {
}
