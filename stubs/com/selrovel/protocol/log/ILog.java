// Stand-in for the long-link SDK's logging contract: a class that logs under its own tag.
package com.selrovel.protocol.log;

import com.selrovel.protocol.multiprocess.LogTag;

public interface ILog {
    LogTag getLogTag();
}
