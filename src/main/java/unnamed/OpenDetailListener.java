/*
 * Whole-card click handler: asks the creator to open its details, then closes the window through
 * dismissFloat.
 */
package unnamed;

import android.view.View;

final class OpenDetailListener implements View.OnClickListener {

    final BaseCalendarFloatCreator creator;

    OpenDetailListener(BaseCalendarFloatCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onClick(View view) {
        creator.onOpenDetail();
        creator.dismissFloat();
    }
}
