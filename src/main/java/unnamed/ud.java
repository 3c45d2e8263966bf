package unnamed;

import android.view.View;

/**
 * The view holder of the mail lists' multi-type adapter: an item's content view.
 */
public class ud {
    public final View itemView;

    public ud(View itemView) {
        this.itemView = itemView;
    }
}
