package unnamed;

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Holds int copies read at construction, so later widget changes leave them as read. Anchors and
 * their targets are held by reference.
 */
public final class WidgetSnapshot {
    int x;
    int y;
    int width;
    int height;
    ArrayList<AnchorSnapshot> anchors = new ArrayList<AnchorSnapshot>();

    public WidgetSnapshot(ConstraintWidget widget) {
        this.x = widget.k();
        this.y = widget.l();
        this.width = widget.m();
        this.height = widget.n();
        final ArrayList<ConstraintAnchor> list = widget.v();
        for (int i = 0, len = list.size(); i < len; i++) {
            ConstraintAnchor anchor = list.get(i);
            anchors.add(new AnchorSnapshot(anchor));
        }
    }

    static final class AnchorSnapshot {
        ConstraintAnchor anchor;
        ConstraintAnchor target;
        int margin;
        ConstraintAnchor.Strength strength;
        int connectionType;

        public AnchorSnapshot(ConstraintAnchor anchor) {
            this.anchor = anchor;
            this.target = anchor.d;
            this.margin = anchor.b();
            this.strength = anchor.g;
            this.connectionType = anchor.h;
        }
    }
}
