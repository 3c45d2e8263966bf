/*
 * Adapts a list of BeautifyPanel entries to a pager: each position's fragment and tab title come
 * from the panel at that index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the video effect panels, titled by their tabs.
 */
public class BeautifyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as passed, so the count and positions follow the caller's list; position n maps to
     * panels.get(n).
     */
    private final List<BeautifyPanel> panels;

    public BeautifyPagerAdapter(FragmentManager fragmentManager, List<BeautifyPanel> panels) {
        super(fragmentManager);
        this.panels = panels;
    }

    @Override
    public Fragment getItem(int position) {
        return panels.get(position).fragment;
    }

    @Override
    public int getCount() {
        return panels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return panels.get(position).title;
    }
}
