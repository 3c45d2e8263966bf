// Stand-in for the conference page framework's contract of a part that the page refreshes with new data.
package com.alibaba.android.teleconf.moban.interfaces;

public interface IUpdatable {
    void update(Object param);
}
