/*
 * Wires the calendar home's bottom bar to a FloatingMenuListener. init() sets the create and
 * back-to-today clicks, setOptionMenu() turns create into a toggle for a two-choice menu, and
 * setDate() shows back-to-today only away from today. The bar shows only while both userVisible
 * and showPanel are true, and menuListener must be set before any click.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.calendar.menu.FloatingMenuListener;

/**
 * The calendar home's bottom panel: create an event, and back to today while another day shows. With an option
 * menu set, create opens the menu (event or flash meeting) instead.
 */
public final class BottomPanel {
    public FloatingMenuListener menuListener;
    private final View menuRoot;
    private final View backTodayButton;
    private ViewGroup optionMenu;
    private boolean userVisible;
    private boolean showPanel = true;

    public BottomPanel(View menuRoot) {
        this.menuRoot = menuRoot;
        this.backTodayButton = menuRoot.findViewById(R.id.btn_calendar_back_today);
    }

    public void init() {
        menuRoot.findViewById(R.id.btn_calendar_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an option menu a tap creates at once; with one, each tap flips the menu
                // between shown and hidden.
                if (optionMenu == null) {
                    menuListener.onCreateCalendar();
                } else {
                    showOptionMenu(optionMenu.getVisibility() != View.VISIBLE);
                }
            }
        });
        backTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuListener.onBackToday();
            }
        });
    }

    public void setOptionMenu(ViewGroup optionMenu) {
        this.optionMenu = optionMenu;
        // The menu starts hidden, so the first create tap shows it.
        optionMenu.setVisibility(View.GONE);
        optionMenu.findViewById(R.id.btn_option_create_event).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice hides the menu before acting, so the listener hears the close first.
                showOptionMenu(false);
                menuListener.onCreateCalendar();
            }
        });
        optionMenu.findViewById(R.id.btn_option_flash_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionMenu(false);
                menuListener.onCreateFlashMeeting();
            }
        });
    }

    private void showOptionMenu(boolean show) {
        optionMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            menuListener.onShowMenuOptionMenu();
        } else {
            menuListener.onCloseMenuOptionMenu();
        }
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
        // Both flags must hold; with userVisible true and showPanel false the panel stays hidden.
        menuRoot.setVisibility(userVisible && showPanel ? View.VISIBLE : View.GONE);
    }

    public void setShowPanel(boolean showPanel) {
        this.showPanel = showPanel;
        // Reapplies the last userVisible value together with the new panel flag.
        setUserVisible(userVisible);
    }

    /** Back to today shows while another day than today shows. */
    public void setDate(long millis) {
        // Compares day starts, so any time on the current calendar day counts as today.
        boolean today = DateFormatUtils.getDayStart(millis) == DateFormatUtils.getDayStart(System.currentTimeMillis());
        backTodayButton.setVisibility(today ? View.GONE : View.VISIBLE);
    }
}
