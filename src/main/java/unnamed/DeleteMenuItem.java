package unnamed;

/** One item of a calendar action menu: its id and its text. */
public class DeleteMenuItem {
    public final int id;
    public final int titleRes;

    /** The text of an item made from text (a mail sender address), shown instead of titleRes. */
    public String liveTimeStatistics;

    public DeleteMenuItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public DeleteMenuItem(int id, int titleRes, String text) {
        this(id, titleRes);
        this.liveTimeStatistics = text;
    }

    /** The text the menu shows. */
    @Override
    public String toString() {
        return liveTimeStatistics != null ? liveTimeStatistics : AppContextHolder.getString(titleRes);
    }
}
