package unnamed;

/** Forgets a shared folder's people once its share list changed. */
final class CalendarFolderManager$5 implements Runnable {
    final CalendarFolderManager manager;
    final String folderId;

    CalendarFolderManager$5(CalendarFolderManager manager, String folderId) {
        this.manager = manager;
        this.folderId = folderId;
    }

    @Override
    public void run() {
        synchronized (manager.sharePeople) {
            manager.sharePeople.remove(folderId);
        }
    }
}
