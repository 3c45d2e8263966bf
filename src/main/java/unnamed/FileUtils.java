package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    public static String readText(File file, String charsetName) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(charsetName);
        }
    }

    /** Hands every file of the directory to the media scanner, so the media store drops or refreshes its rows. */
    public static void scanDirectory(Context context, File dir) {
        String[] names = dir.list();
        String[] paths = new String[names == null ? 0 : names.length];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = new File(dir, names[i]).getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context, paths.length == 0 ? new String[]{dir.getAbsolutePath()} : paths, null, null);
    }

    /** The file's name without its directory and extension. */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The app's own directory for generated thumbnails, made when missing. */
    public static File getThumbnailDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "thumbnails");
        dir.mkdirs();
        return dir;
    }
}
