/*
 * Switches on the lower-cased type, so "PDF" and "pdf" match; doc and docx, xls and xlsx share
 * icons, and a null, empty or unknown type gets the generic icon.
 */
package unnamed;

/** The icon of a file by its type (the file name's extension). */
public final class FileIconMapper {
    private FileIconMapper() {
    }

    public static int getFileIconRes(String detailType) {
        // Locale.US keeps the case mapping independent of the device language.
        String type = detailType == null ? "" : detailType.toLowerCase(java.util.Locale.US);
        switch (type) {
            case "pdf":
                return R.drawable.calendar_file_pdf;
            case "doc":
            case "docx":
                return R.drawable.calendar_file_doc;
            case "xls":
            case "xlsx":
                return R.drawable.calendar_file_xls;
            default:
                return R.drawable.calendar_file_other;
        }
    }
}
