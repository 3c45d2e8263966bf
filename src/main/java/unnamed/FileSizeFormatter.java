package unnamed;

import android.text.format.Formatter;

/** A file size as the user reads it (e.g. "1.2 MB"). */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        return Formatter.formatShortFileSize(AppContextHolder.getInstance().getContext(), bytes);
    }
}
