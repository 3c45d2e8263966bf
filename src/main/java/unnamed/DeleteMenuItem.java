package unnamed;

/** One item of a calendar action menu: its id and its text. */
public class DeleteMenuItem {
    public final int id;
    public final int titleRes;

    public DeleteMenuItem(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    /** The text the menu shows. */
    @Override
    public String toString() {
        return AppContextHolder2.getString(titleRes);
    }
}
