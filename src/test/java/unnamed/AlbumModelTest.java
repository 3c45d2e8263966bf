/*
 * Backs the album loader with an in-memory SQLite content provider registered under the "media"
 * authority and filled with three images in two buckets. The test then loads the folder list and
 * the "ALL" folder, which finish asynchronously, and polls until the callback has reported them.
 * Folders must come out as ALL first, then one per bucket with its image count, and images must be
 * ordered newest first by date_modified. Loading one bucket must hand back the same ImageItem
 * object that the ALL listing holds for that path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.laiwang.photokit.picker.media.BaseAlbumModel;
import com.alibaba.laiwang.photokit.picker.media.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AlbumModelTest {

    /** The device's media store: images in a table, selections wrapped in parentheses as the platform's store does. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Created in onCreate; a null path makes SQLiteDatabase.create open a memory-only database
         * that lives as long as this provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_modified INTEGER, bucket_id TEXT, bucket_display_name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only URIs ending in /images/media are backed by the table; any other query gets an
            // empty cursor with the requested columns.
            if (!uri.getPath().endsWith("/images/media")) {
                return new MatrixCursor(projection);
            }
            // The SQL is stitched from the caller's projection, selection and sort order. The
            // selection is wrapped in parentheses so a clause using OR keeps its grouping, and
            // selectionArgs still bind through rawQuery's ? placeholders.
            String sql = "SELECT " + String.join(",", projection) + " FROM images"
                    + (selection == null ? "" : " WHERE (" + selection + ")")
                    + (sortOrder == null || sortOrder.isEmpty() ? "" : " ORDER BY " + sortOrder);
            return db.rawQuery(sql, selectionArgs);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The URI is ignored: every insert lands in images, and the given URI is returned
            // instead of a row URI.
            db.insert("images", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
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

    private final List<String> updates = new ArrayList<>();

    private String addImage(MediaProvider store, String bucket, String name, long date) throws Exception {
        // Each image is backed by a real empty file in a cache subfolder named after the bucket,
        // and its row stores that file's absolute path.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), bucket);
        dir.mkdirs();
        File file = new File(dir, name);
        file.createNewFile();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("date_modified", date);
        // The bucket id is the text of the bucket name's hashCode, so images with the same bucket
        // name share one album id.
        values.put("bucket_id", String.valueOf(bucket.hashCode()));
        values.put("bucket_display_name", bucket);
        store.insert(Uri.EMPTY, values);
        return file.getAbsolutePath();
    }

    /**
     * Polls up to 200 times at 20 ms, about four seconds, and runs pending main-looper work
     * between checks so posted callbacks fire. On timeout it returns quietly and leaves the
     * assertions to fail.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsDeviceImagesGroupedIntoAlbums() throws Exception {
        MediaProvider store = Robolectric.setupContentProvider(MediaProvider.class, "media");
        String old = addImage(store, "Camera", "a.jpg", 100);
        String newest = addImage(store, "Camera", "b.jpg", 300);
        String shot = addImage(store, "Screenshots", "c.png", 200);

        AlbumModel model = new AlbumModel(RuntimeEnvironment.getApplication(), 0);
        model.callback = new BaseAlbumModel.LoadAlbumCallback() {
            @Override
            public void onFoldersInit() {
                updates.add("folders");
            }

            @Override
            public void onDataUpdate(String folderId) {
                updates.add(folderId);
            }

            @Override
            public void onChooseStatusChange(ImageItem item) {
            }
        };
        model.loadFolders();
        model.loadFolder("ALL");
        // Both conditions are needed, because the folder list and the ALL images arrive through
        // separate loads.
        waitUntil(() -> updates.contains("folders") && model.getFolderImages("ALL").size() == 3);

        assertEquals(3, model.folders.size());
        assertEquals("ALL", model.folders.get(0).id);
        assertEquals(3, model.folders.get(0).count);
        assertEquals("Camera", model.folders.get(1).name);
        assertEquals(2, model.folders.get(1).count);
        assertEquals("Screenshots", model.folders.get(2).name);
        assertEquals(1, model.folders.get(2).count);
        List<String> all = new ArrayList<>();
        for (ImageItem item : model.getFolderImages("ALL")) {
            all.add(item.getContentPath());
        }
        // date_modified values of 300, 200 and 100 put b.jpg, c.png and a.jpg in that order,
        // mixing the two buckets.
        assertEquals(List.of(newest, shot, old), all);

        // The folders are ALL, then Camera, then Screenshots, so index 2 is the Screenshots album.
        String screenshots = model.folders.get(2).id;
        model.loadFolder(screenshots);
        waitUntil(() -> updates.contains(screenshots));
        assertEquals(1, model.getFolderImages(screenshots).size());
        // The same photo in two albums is one item, so its selection is shared.
        assertEquals(model.getImageItem(shot), model.getFolderImages(screenshots).get(0));
    }
}
