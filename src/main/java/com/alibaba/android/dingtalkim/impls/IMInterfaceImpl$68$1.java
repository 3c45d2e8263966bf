package com.alibaba.android.dingtalkim.impls;

import com.alibaba.wukong.CallbackUtils;

final class IMInterfaceImpl$68$1
  implements Runnable
{
  final IMInterfaceImpl$68 this$1;
  final String val$result;

  IMInterfaceImpl$68$1(IMInterfaceImpl$68 outer, String result)
  {
    this.this$1 = outer;
    this.val$result = result;
  }
  
  @Override
  public final void run()
  {
    this.this$1.val$magician.fillImage2Cache(this.this$1.val$key, this.val$result);
    CallbackUtils.onSuccess(this.this$1.val$callback, this.this$1.val$key);
  }
}
