package com.alibaba.android.dingtalkim.impls;

import com.alibaba.android.dingtalkim.mdrender.scheme.MdUrlDispatcher;

import unnamed.AvLog;
import unnamed.StringUtils2;

final class IMInterfaceImpl$84$1
  implements MdUrlDispatcher.DispatchResultListener
{
  final IMInterfaceImpl$84 this$1;

  IMInterfaceImpl$84$1(IMInterfaceImpl$84 outer)
  {
    this.this$1 = outer;
  }
  
  @Override
  public final void onDispatchResultGet(int resultCode, boolean success)
  {
    // Only failures are logged. resultCode is never read, and a success does nothing further.
    if (!success) {
      AvLog.log("im", null, StringUtils2.concat(new String[] { "handleDtmdUrl-->dispatchMdUrl fail" }));
    }
  }
}
