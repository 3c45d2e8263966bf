package unnamed;

import com.alibaba.android.mozisdk.conf.IConfRender;
import com.alibaba.android.mozisdk.conf.RenderState;

/**
 * Hears the render state of a member node's render on behalf of its owner; the owner may be null.
 */
public class MemberNodeCallback<T extends IConfRender.RenderListener> implements IConfRender.RenderListener {
    private final T owner;

    public MemberNodeCallback(T owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderStateChange(RenderState state) {
        if (owner != null) {
            owner.onRenderStateChange(state);
        }
    }
}
