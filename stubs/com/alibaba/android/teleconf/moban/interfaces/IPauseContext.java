// Stand-in for the conference page framework's pause context.
package com.alibaba.android.teleconf.moban.interfaces;

public interface IPauseContext {
}
