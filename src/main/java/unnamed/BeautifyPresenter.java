package unnamed;

import android.support.v4.app.Fragment;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelAbsFragment;
import com.alibaba.android.teleconf.mozi.biz.videoeffect.IVideoEffectView;

/**
 * Drives the video effect page from its selected panel: a strength-graded panel shows the seek bar at its strength
 * and the reset button while it differs from its default; other panels show neither.
 */
public class BeautifyPresenter {
    private final IConfSession confSession;
    private final IVideoEffectView view;
    private Fragment selectedFragment;

    public BeautifyPresenter(IConfSession confSession, IVideoEffectView view) {
        this.confSession = confSession;
        this.view = view;
    }

    public void setSelectedFragment(Fragment fragment) {
        selectedFragment = fragment;
        TeleBeautifyPanelAbsFragment panel = selectedPanel();
        view.updateSeekBarState(panel != null, panel == null ? 0 : panel.getStrength());
        view.updateResetButtonState(panel != null && panel.isChanged());
    }

    /** Only the user's moves set the strength; the page's own updates of the bar do not. */
    public void handleSeekBarEvent(int progress, boolean fromUser) {
        TeleBeautifyPanelAbsFragment panel = selectedPanel();
        if (!fromUser || panel == null || confSession == null) {
            return;
        }
        panel.setStrength(progress);
        view.notifyEffectChanged(panel.getEffectType(), panel.isChanged());
        view.updateResetButtonState(panel.isChanged());
    }

    /** Puts the selected panel back to its default strength. */
    public void handleResetEvent() {
        TeleBeautifyPanelAbsFragment panel = selectedPanel();
        if (panel == null) {
            return;
        }
        panel.setStrength(panel.getDefaultStrength());
        view.notifyEffectChanged(panel.getEffectType(), false);
        setSelectedFragment(panel);
    }

    private TeleBeautifyPanelAbsFragment selectedPanel() {
        return selectedFragment instanceof TeleBeautifyPanelAbsFragment ? (TeleBeautifyPanelAbsFragment) selectedFragment : null;
    }
}
