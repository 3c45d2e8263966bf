/*
 * Maps a Uri to a file system path and extracts a file extension from a string. For content uris
 * both path lookups query the _data column through the content resolver, and for file uris they
 * take the uri path. ImFeatureFlags picks the legacy or the current lookup, and the two differ in
 * their fallback. The legacy lookup falls back to the uri path. The current lookup falls back to
 * the path only for a hierarchical uri with a scheme, and to the full string otherwise.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;

/**
 * Uri 工具类
 */
public final class UriUtils {
    /** The query parameter of the uri; null for a null or opaque uri, or a missing parameter. */
    public static String getQueryParameter(Uri uri, String key) {
        return com.alibaba.android.rimet.utils.UrlUtils.getQueryParameter(uri, key);
    }

    public static String getFileExtension(String fileUrl) {
        // Returns the text after the last dot, or null when there is no dot or the dot is the
        // first or last character. For example, "a.tar.gz" gives "gz" and ".profile" gives null.
        // The dot may sit in a directory name, so "v1.0/readme" gives "0/readme".
        if (TextUtils.isEmpty(fileUrl)) {
            return null;
        }
        String extension = null;
        int pos = fileUrl.lastIndexOf(".");
        if (pos > 0 && pos < fileUrl.length() -1) {
            extension = fileUrl.substring(pos + 1);
        }
        return extension;
    }

    private static String getFilePathFromUriLegacy(Uri uri) {
        // A null uri, or a uri without a scheme, returns null here before any fallback is tried.
        if (uri == null || uri.getScheme() == null) {
            return null;
        }
        // Lower-cased so that "FILE" or "Content" match the cases below. Any other scheme leaves
        // path null and falls back to the uri path.
        String scheme = uri.getScheme().toLowerCase();
        String path = null;
        switch (scheme) {
            case "file":
                path = uri.getPath();
                break;
            case "content":
                Cursor cursor = null;
                try {
                    cursor = ContentResolver.query(AppContextHolder.getInstance().getContext().getContentResolver(), uri,
                            new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // Reads the first row only. An empty cursor leaves path null.
                            path = cursor.getString(0);
                        }
                        // clear the reference first so a failing close is not retried in finally
                        Cursor openCursor = cursor;
                        cursor = null;
                        openCursor.close();
                    }
                } catch (Exception e) {
                    // Query failures are logged and then fall through to the uri path fallback.
                    ImLogger.log(null, StringUtils2.concat("MediaUtils getFilePathByUri failed, error=", e.getMessage()));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                break;
        }
        // This fallback also covers a _data column that is empty or null.
        if (TextUtils.isEmpty(path)) {
            path = uri.getPath();
        }
        return path;
    }

    public static String getFilePathFromUri(Uri uri) {
        // When the optimisation flag is off, the legacy lookup is used unchanged.
        if (!ImFeatureFlags.isFilePathFromUriOptimizeEnabled()) {
            return getFilePathFromUriLegacy(uri);
        }
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String path = null;
        if (scheme != null) {
            String schemeLower = scheme.toLowerCase();
            int schemeType = -1;
            int hashCode = schemeLower.hashCode();
            // Each hash test is paired with an equals check. Only the exact lower-cased "content"
            // gives type 0, and only "file" gives type 1. Any other scheme keeps -1 and goes to
            // the fallback.
            if (hashCode != 3143036) {
                if (hashCode == 951530617 && schemeLower.equals("content")) {
                    schemeType = 0;
                }
            } else if (schemeLower.equals("file")) {
                schemeType = 1;
            }
            if (schemeType == 0) {
                Cursor cursor = null;
                try {
                    cursor = ContentResolver.query(AppContextHolder.getInstance().getContext().getContentResolver(), uri,
                            new String[]{"_data"}, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(0);
                        }
                        // clear the reference first so a failing close is not retried in finally
                        Cursor openCursor = cursor;
                        cursor = null;
                        openCursor.close();
                    }
                } catch (Exception e) {
                    ImLogger.log(null, StringUtils2.concat("MediaUtils getFilePathByUri failed, error=", e.getMessage()));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (schemeType == 1) {
                path = uri.getPath();
            }
        }
        if (TextUtils.isEmpty(path)) {
            // For example, a content uri whose query finds no path returns its path part. A uri
            // without a scheme, or an opaque one, returns its full string.
            return uri.isHierarchical() && !TextUtils.isEmpty(uri.getScheme()) ? uri.getPath() : uri.toString();
        }
        return path;
    }
}
