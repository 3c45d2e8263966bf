// Stand-in for the conference page framework's update parameter handed to a part when the page refreshes it.
package com.alibaba.android.teleconf.moban.interfaces;

public interface IUpdateParam {
}
