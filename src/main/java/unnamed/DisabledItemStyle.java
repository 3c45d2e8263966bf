/*
 * Item style that paints both the content text and the footnote of an action-sheet entry in the
 * same muted level-3 color.
 */
package unnamed;

final class DisabledItemStyle extends BaseItemStyle {
    DisabledItemStyle() {
        super();
    }

    @Override
    public int getContentTextColorRes() {
        return R.color.ui_common_level3_base_color;
    }

    @Override
    public int getFootnoteTextColorRes() {
        return R.color.ui_common_level3_base_color;
    }
}
