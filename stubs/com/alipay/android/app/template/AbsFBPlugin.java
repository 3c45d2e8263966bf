// Stand-in for the BirdNest engine's native-view plugin base: the engine asks it for its view and hands it attributes.
package com.alipay.android.app.template;

import android.content.Context;
import android.view.View;

public abstract class AbsFBPlugin {

    public abstract View createView(Context context);

    public abstract boolean updateAttr(String key, String value);
}
