/*
 * Adds a hidden TextView to the parent. Forever-observers on the model's four LiveData fields
 * redraw it whenever any of them is set. refresh picks the text by the model's mode at that
 * moment.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The gesture tip over the player: a text added to the parent that shows the model's mode whenever it changes.
 */
public final class GestureTipView {
    public final TextView textView;
    private final GestureTipModel model;

    public GestureTipView(ViewGroup parent, ViewGroup.LayoutParams params, GestureTipModel model) {
        this.model = model;
        textView = new TextView(parent.getContext());
        textView.setVisibility(View.GONE);
        parent.addView(textView, params);
        model.level.observeForever(value -> refresh());
        model.position.observeForever(value -> refresh());
        model.message.observeForever(value -> refresh());
        model.visible.observeForever(value -> refresh());
    }

    private void refresh() {
        Integer level = model.level.getValue();
        Long position = model.position.getValue();
        // mode is a plain field, so setMode alone does not redraw; a caller sets mode before
        // setting a LiveData value.
        switch (model.mode) {
            case 0:
                textView.setText(textView.getContext().getString(R.string.dt_live_gesture_brightness, level == null ? 0 : level));
                break;
            case 1:
                textView.setText(textView.getContext().getString(R.string.dt_live_gesture_volume, level == null ? 0 : level));
                break;
            case 2:
                // An unset position counts as 0, and both values are narrowed to int before
                // formatting.
                textView.setText(DDUtils.formatTime(position == null ? 0 : position.intValue()) + " / "
                        + DDUtils.formatTime((int) model.duration));
                break;
            // Any mode other than 0, 1 and 2 shows the message, which may be null.
            default:
                textView.setText(model.message.getValue());
                break;
        }
        // A null visible value counts as hidden.
        textView.setVisibility(Boolean.TRUE.equals(model.visible.getValue()) ? View.VISIBLE : View.GONE);
    }
}
