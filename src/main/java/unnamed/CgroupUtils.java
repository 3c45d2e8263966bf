package unnamed;

import java.io.File;

/**
 * The cgroup of this process, read from /proc/self/cgroup. The cpuset group tells whether the
 * system keeps the process in the background ("silent").
 */
public final class CgroupUtils {

    /**
     * The cpuset group path such as "/foreground" or "/background"; the first group of the file when
     * no cpuset line exists; "" when the file can't be read.
     */
    public static String getCgroup() {
        try {
            String text = FileUtils.readText(new File("/proc/self/cgroup"), "UTF-8");
            String first = null;
            for (String line : text.split("\n")) {
                // hierarchy-ID:controller-list:cgroup-path
                String[] parts = line.trim().split(":", 3);
                if (parts.length < 3) {
                    continue;
                }
                if (first == null) {
                    first = parts[2];
                }
                if (parts[1].contains("cpuset")) {
                    return parts[2];
                }
            }
            return first == null ? "" : first;
        } catch (Throwable t) {
            return "";
        }
    }

    public static boolean isSilentCgroup(String cgroup) {
        return cgroup != null && (cgroup.contains("background") || cgroup.contains("bg_non_interactive")
                || cgroup.contains("restricted"));
    }
}
