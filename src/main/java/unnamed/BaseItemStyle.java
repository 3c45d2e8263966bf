package unnamed;

/**
 * The text colours of one action-sheet row: its content and its footnote.
 */
public abstract class BaseItemStyle {
    public abstract int getContentTextColorRes();

    public abstract int getFootnoteTextColorRes();
}
