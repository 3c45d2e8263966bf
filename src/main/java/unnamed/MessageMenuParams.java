package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * What a long-press hands the chat's message menu: the menu, the pressed row and the view the menu anchors on.
 */
public class MessageMenuParams {
    public MessageMenuPopup menu;
    public View sourceView;
    public Activity host;
    public View anchorView;
    /** The pressed view's text can be selected. */
    public boolean textSelectable;
    public boolean showFullMenu;
    /** A markdown message's rendered text, when its content has no plain text. */
    public String markdownText;
}
