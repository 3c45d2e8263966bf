/*
 * Records a ConstraintWidget's position, size, and per-anchor connection data as they stand at
 * construction, so those values stay available after the widget changes.
 */
package unnamed;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class WidgetSnapshot {
    int x;
    int y;
    int width;
    int height;
    ArrayList<AnchorSnapshot> anchors = new ArrayList<AnchorSnapshot>();

    public WidgetSnapshot(ConstraintWidget widget) {
        this.x = widget.getX();
        this.y = widget.getY();
        this.width = widget.getWidth();
        this.height = widget.getHeight();
        final ArrayList<ConstraintAnchor> list = widget.getAnchors();
        // One AnchorSnapshot per anchor, in the order getAnchors returns them.
        for (int i = 0, len = list.size(); i < len; i++) {
            ConstraintAnchor anchor = list.get(i);
            anchors.add(new AnchorSnapshot(anchor));
        }
    }

    static final class AnchorSnapshot {
        /**
         * The anchor is kept as a live reference; the target reference, margin, strength and
         * connection creator are the values read at snapshot time.
         */
        ConstraintAnchor anchor;
        ConstraintAnchor target;
        int margin;
        ConstraintAnchor.Strength strength;
        int connectionType;

        public AnchorSnapshot(ConstraintAnchor anchor) {
            this.anchor = anchor;
            this.target = anchor.getTarget();
            this.margin = anchor.getMargin();
            this.strength = anchor.getStrength();
            this.connectionType = anchor.getConnectionCreator();
        }
    }
}
