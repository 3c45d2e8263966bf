package unnamed;

/**
 * Red content text for an entry that cannot be undone, such as removing a member.
 */
final class DangerItemStyle extends BaseItemStyle {
    @Override
    public int getContentTextColorRes() {
        return R.color.ui_common_red1_color;
    }

    @Override
    public int getFootnoteTextColorRes() {
        return R.color.ui_common_level3_base_color;
    }
}
