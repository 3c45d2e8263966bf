package unnamed;

import android.view.View;

import com.alipay.mobile.fortunealertsdk.ucdp.component.workbench.ComponentContext;

/**
 * The base of a card component's view holder: built with its view and the context of the page it is in.
 */
public abstract class BaseCardViewHolder {

    public BaseCardViewHolder(View itemView, ComponentContext componentContext) {
    }
}
