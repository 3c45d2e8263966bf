// Stand-in for the Doraemon navigator's hook that rewrites the Intent of a navigation before it starts.
package com.alibaba.doraemon.navigator;

import android.content.Intent;

public interface IntentRewriter {
    Intent onIntentRewrite(Intent intent);
}
