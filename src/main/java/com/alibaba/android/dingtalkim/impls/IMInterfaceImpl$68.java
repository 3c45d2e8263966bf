package com.alibaba.android.dingtalkim.impls;

import android.text.TextUtils;

import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import unnamed.DisplayUtils;

/**
 * Reports the image key rather than the image. The image only goes into the cache, and only for
 * keys not already cached.
 */
final class IMInterfaceImpl$68
  implements Callback
{
  final IMInterfaceImpl this$0;
  final String val$key;
  final Callback val$callback;
  final ImageMagician val$magician;

  IMInterfaceImpl$68(IMInterfaceImpl impl, String key, Callback callback, ImageMagician magician)
  {
    this.this$0 = impl;
    this.val$key = key;
    this.val$callback = callback;
    this.val$magician = magician;
  }
  
  @Override
  public final void onException(String code, String reason)
  {
    CallbackUtils.onException(this.val$callback, code, reason);
  }
  
  @Override
  public final void onProgress(Object data, int progress) {}
  
  @Override
  public final void onSuccess(Object result)
  {
    // The result must be a String, or this cast throws.
    String image = (String)result;
    // An empty or null key fails with code 408 before any cache lookup.
    if (TextUtils.isEmpty(this.val$key)) {
      CallbackUtils.onException(this.val$callback, "408", "found no image key");
      return;
    }
    // A cache hit reports the key at once on the calling thread, with no worker thread started.
    if (this.val$magician.hasImageCache(this.val$key))
    {
      CallbackUtils.onSuccess(this.val$callback, this.val$key);
      return;
    }
    // Fill the image cache on a worker thread, then report the key
    DisplayUtils.newThread("getEncryptImageThumb").start(new IMInterfaceImpl$68$1(this, image));
  }
}
