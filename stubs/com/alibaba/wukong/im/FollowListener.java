// Stand-in for the IM engine's follow change listener: told of the follow relations that changed.
package com.alibaba.wukong.im;

import java.util.List;

public interface FollowListener {
    void onChanged(List<Follow> list);
}
