package unnamed;

import android.view.View;

import com.alipay.mobile.fortunealertsdk.ucdp.component.workbench.ComponentContext;

/**
 * Holds a card component's view and the context of the page it is in.
 */
public abstract class BaseCardViewHolder {

    protected final View itemView;
    protected final ComponentContext componentContext;

    public BaseCardViewHolder(View itemView, ComponentContext componentContext) {
        this.itemView = itemView;
        this.componentContext = componentContext;
    }
}
