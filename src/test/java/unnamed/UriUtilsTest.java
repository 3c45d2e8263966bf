/*
 * Tests UriUtils.getFilePathFromUri for a content URI and a file URI. A test provider is
 * registered under the authority media.test. It returns one row holding a path built from the
 * URI's last segment, so the content case needs no real media store. The file case uses an
 * upper-case scheme and expects the path back unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    /** A media provider that answers the _data column of the rows it was asked for. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The columns are whatever the caller asked for, and addRow needs exactly one value
            // per column, so this only answers a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void contentUriGivesTheProvidersFilePathAndFileUriItsPath() {
        // Registers the provider so content URIs under media.test resolve to it.
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");

        assertEquals("/sdcard/DCIM/42.jpg", UriUtils.getFilePathFromUri(Uri.parse("content://media.test/images/42")));
        // The upper-case FILE scheme is still handled as a file URI, and the path is returned as
        // written.
        assertEquals("/sdcard/a.png", UriUtils.getFilePathFromUri(Uri.parse("FILE:///sdcard/a.png")));
    }
}
