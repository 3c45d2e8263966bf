/*
 * Builds a vertical menu with one row for each calendar mode and lays it over the given frame at
 * the top-end corner. It removes the menu again when a mode is picked or when dismiss is called.
 * The menu is built on the first show and then reused. Whether it is showing is judged only by
 * whether the menu currently has a parent. A tap first dismisses the menu, then reports the mode
 * to the listener if one is set.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;
import com.alibaba.android.calendar.setting.OnCalendarModeSelectedListener;

/** The calendar home's mode chooser, laid over the page's content: day, list, three days or month. */
public final class CalendarPopup {
    public OnCalendarModeSelectedListener modeSelectedListener;
    private final FrameLayout contentView;
    private LinearLayout menu;

    public CalendarPopup(Activity activity, FrameLayout contentView) {
        this.contentView = contentView;
    }

    public void show() {
        if (menu == null) {
            menu = new LinearLayout(contentView.getContext());
            menu.setOrientation(LinearLayout.VERTICAL);
            menu.setBackgroundColor(AppContextHolder.getColor(R.color.calendar_create_panel_bg_color));
            // Names are looked up by each mode's ordinal. The string array must therefore list the
            // modes in enum order and have at least as many entries as there are modes.
            String[] names = contentView.getResources().getStringArray(R.array.dt_calendar_modes);
            for (final EnumCalendarMode mode : EnumCalendarMode.values()) {
                TextView item = new TextView(contentView.getContext());
                item.setText(names[mode.ordinal()]);
                // 16 dp converted to pixels: for example, 32 px at density 2.
                int padding = (int) (16 * contentView.getResources().getDisplayMetrics().density);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (modeSelectedListener != null) {
                            modeSelectedListener.onSelected(mode);
                        }
                    }
                });
                menu.addView(item);
            }
        }
        // Adding a view that already has a parent throws, so a repeated show adds nothing.
        if (!isShowing()) {
            contentView.addView(menu, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP | android.view.Gravity.END));
        }
    }

    public boolean isShowing() {
        return menu != null && menu.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            contentView.removeView(menu);
        }
    }

    public void release() {
        dismiss();
        modeSelectedListener = null;
    }
}
