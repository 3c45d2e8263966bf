package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Reads a whole file as text.
 */
public class FileStringUtils {

    /**
     * Returns the file's content in the given charset, or null when it cannot be read (a /proc
     * file of a task that has ended, for example).
     */
    public static String readToString(File file, String charsetName) {
        try {
            return new String(Files.readAllBytes(file.toPath()), Charset.forName(charsetName));
        } catch (IOException e) {
            return null;
        }
    }
}
