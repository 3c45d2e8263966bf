package unnamed;

/** The calendar server's answer to a folder-setting query. */
public class FolderSettingResult {
}
