/*
 * Checks the file transfer list built from a dentry cache. Cached entries are shown with the dirty
 * upload first, followed by a folder row and a file row with their labels. The list then follows a
 * key rename and removals. The presenter's cache is reached through the view and filled by two
 * update calls, and calling resume shows it; removals reach the view only after another resume.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.alimei.cspace.model.DentryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileTransferListTest {

    /**
     * Builds a dentry in space s1; as the assertions show, a dirty one is keyed by its local id
     * (id 7 gives DIRTY_7) and a clean one by space and server id (42 gives s1_42).
     */
    private static DentryModel model(long id, String serverId, boolean dirty, String type) {
        DentryModel model = new DentryModel();
        model.setId(id);
        model.setSpaceId("s1");
        model.setServerId(serverId);
        model.setDirty(dirty);
        model.setType(type);
        model.setModifiedTime(System.currentTimeMillis());
        return model;
    }

    @Test
    public void cachedDentriesShowLabelledAndFollowRenameAndRemove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileTransferListViewImpl view = new FileTransferListViewImpl(new RecyclerView(activity), activity);
        DentryCache cache = ((PresenterFactory.FileTransferPresenter) view.getPresenter()).dentryCache;

        DentryModel uploading = model(7, null, true, "file");
        cache.updateDentries(Arrays.asList(model(1, "42", false, "folder"), model(2, "43", false, "file")));
        // The second update adds the dirty upload and repeats folder 42; file 43 from the first
        // update is still kept, so three rows result.
        cache.updateDentries(Arrays.asList(uploading, model(1, "42", false, "folder")));
        view.getPresenter().resume();

        assertEquals(3, view.adapter.getItemCount());
        assertEquals("DIRTY_7", view.adapter.items.get(0).key);
        assertNull(view.adapter.items.get(0).label);
        assertEquals(activity.getString(R.string.dt_cspace_folder), view.adapter.items.get(1).label);
        // The file row, modified just now, carries the week label.
        assertEquals(activity.getString(R.string.cspace_time_week), view.adapter.items.get(2).label);

        // The upload finished: its row takes the server key and leaves the dirty rows.
        cache.runOnCache(new RenameKeyAction(cache, "s1_44", "DIRTY_7"));
        assertEquals("s1_44", cache.cache.items.get(0).key);
        // After the rename the row's type no longer counts as dirty.
        assertEquals(false, FileTransferListViewImpl.isDirtyType(cache.cache.items.get(0).type));

        // Removing file 43, resuming, and then deleting s1_42 from the view leaves only the
        // renamed upload row.
        cache.removeDentries(Arrays.asList(model(2, "43", false, "file")));
        view.getPresenter().resume();
        view.removeDentry("s1_42");
        assertEquals(1, view.adapter.getItemCount());
    }
}
