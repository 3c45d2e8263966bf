package unnamed;

import android.support.v4.app.Fragment;

/**
 * One tab of the video effect page: its title and its panel.
 */
public class BeautifyPanel {
    public final String title;
    public final Fragment fragment;

    public BeautifyPanel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

}
