/*
 * Loads the device's images and videos from the media store into per-folder lists of picker items
 * and tracks which items are selected. loadFolders builds the folder list on a pool thread and
 * publishes it through the handler. loadFolder starts one pool-thread loader per folder id. That
 * loader reads a cursor, builds items and posts them in batches to the handler, where appendImages
 * adds them to the folder's list. appendImages reuses one item per path, may re-sort and re-check
 * files, and notifies the callback. With the V2 loader, images and videos for ALL load on two
 * threads and meet in PagingState; release cuts off tasks, posting and callbacks.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.DoraemonSwitch;
import com.alibaba.doraemon.Priority;
import com.alibaba.doraemon.impl.request.ThumbUrlCache;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.laiwang.photokit.picker.media.BaseAlbumModel;
import com.alibaba.laiwang.photokit.picker.media.ImageItem;
import com.alibaba.laiwang.photokit.statistic.JitterStatisticsJudger;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValue;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each ImageItem it builds gets this model as its state listener, so selection changes come back
 * through onItemStateChanged. One instance serves one album type, and its caches live as long as
 * the instance does.
 */
public final class AlbumModel extends BaseAlbumModel {
    private static final String logTag = "AlbumModel";
    private static final String logPrefix = "[AlbumModel]";

    /**
     * Chooses what is loaded: 1 shows images and videos, and 2 shows only videos in a single
     * ALL_VIDEO folder. Any other value shows images only.
     */
    private int albumType;
    private Context context;
    /**
     * Keyed by "ALL", "ALL_VIDEO" or a media store bucket id. loadFolder puts an empty list here
     * before its loader starts, and after that only handler-thread code adds to it.
     */
    private Map<String, List<ImageItem>> folderImages; //图集数据载入
    /**
     * Maps a content path to the one ImageItem kept for it. A file listed in several folders
     * therefore shares one instance and one selection state.
     */
    public Map<String, ImageItem> allImageItems;
    /**
     * Stays null until loadFolders runs. It then holds an empty list that the handler thread fills
     * once the folder scan finishes.
     */
    public List<AlbumFolder> folders;
    /**
     * Used only when the selection map config is on. It is keyed by content path and kept in step
     * by onItemStateChanged.
     */
    private Map<String, ImageItem> selectedItems;
    /**
     * Every loader task handed to the thread pool by loadFolder or loadFolders, kept so release
     * can clear them.
     */
    private List<DeferredTask> tasks;
    /**
     * Created in the constructor, so posted work runs on the looper of the thread that built the
     * model. release sets it to null, and loaders check it before each post.
     */
    Handler handler;
    private Statistics statistics;
    /**
     * Static, so only the first instance in the process registers the pkLoadPv2 measure set.
     */
    private static boolean statsRegistered = false;
    public BaseAlbumModel.LoadAlbumCallback callback;
    /**
     * Read from SystemClock.elapsedRealtime. Their gap is logged for appends to the ALL folder.
     */
    private long loadStartTime, loadEndTime;
    private boolean growingBatch, skipMissingFiles, useAsyncThumb;
    /**
     * Base number of items per posted batch; getBatchLimit derives the actual limit from it.
     */
    private int batchSize;
    /**
     * Statistic that times the first callback after each loadFolder call. A new id is made on
     * every call.
     */
    private String notifyStatId;
    /**
     * A value above zero caps the result of getSelectedItems in legacy selection mode, and -1
     * leaves it unbounded.
     */
    public int maxSelectCount = -1;
    /**
     * Number of batches counted since the last fresh folder load with growing batches. It is the
     * shift used in getBatchLimit and is shared by every loader of this model, including two
     * running at once.
     */
    private AtomicInteger mCount = new AtomicInteger(0);
    /**
     * Created once per model and begun again on every loadFolder call. It is committed at most
     * once per load, on the second append to ALL.
     */
    private String loadStatId = StatsReporter.getInstance().genStatisticId("media_notify_jitter");
    /**
     * Counts appends to the ALL folder since the last loadFolder call; the jitter check runs when
     * it reaches 2.
     */
    private int loadCounter = 0;
    /**
     * Set once notifyStatId has been committed for the current loadFolder call, and cleared by
     * loadFolder.
     */
    private boolean hadStaticsJitter = false;
    private boolean enableJitterFeature = PhotoKitFeatureFlags.isEnabled("enable_jitter_statistics_android");
    public JitterStatisticsJudger.IGridViewHook gridViewHook;
    /**
     * Merges image and video batches for the ALL folder when the V2 loader is on.
     */
    PagingState pagingState;
    /**
     * Parent directories already sent for a media scan. It is created lazily and guarded by lock,
     * because file checks run on pool threads.
     */
    HashSet<Object> parentDirs;
    final Object lock = new Object();
    /**
     * When true, images and videos for ALL load on two pool threads and merge through pagingState.
     * When false, videos load after the images on the same thread.
     */
    final boolean useV2Loader;
    /**
     * Used together with the V2 loader: each append is followed by a background check that drops
     * items whose files are gone, and batches are held until both loaders finish.
     */
    final boolean checkFiles;

    /**
     * Runs on a pool thread for the ALL folder. It reads every image row newest first, builds
     * items and posts them to the handler in batches. For album types that show video it then
     * signals completion, and either loads videos on this same thread (V1) or leaves them to the
     * second thread that loadFolder started (V2).
     */
    private static void loadAllImages(final AlbumModel m) {
        // Timings are collected only for album types that show video, and they are reported only
        // in V1 mode.
        LoadTimings timings = null;
        if (m.shouldShowVideo()) {
            long start = System.currentTimeMillis();
            timings = new LoadTimings();
            timings.startTime = start;
            timings.folderStartTime = start;
            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "startLoadAllImages"));
        }
        String[] columns = new String[]{"_data", "_id", "date_modified"};
        Cursor cursor = null;
        long timeCostStart = SystemClock.elapsedRealtime();
        String stateId = StatsReporter.getInstance().genStatisticId("load_image");
        // Starts the load_image statistic, which is committed at the very end even if the query
        // fails.
        StatsReporter.getInstance().begin(stateId);
        try {
            // Columns by index are 0 path, 1 row id and 2 modification date. A failed query leaves
            // cursor null, so no items are built and only the completion steps run.
            cursor = ContentResolver.query(m.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long timeCostEnd = SystemClock.elapsedRealtime();
            PhotoKitLogger.log(logTag, StringUtils2.concat("Query all images cost: ", String.valueOf(timeCostEnd - timeCostStart)));
        }
        if (timings != null) {
            timings.folderEndTime = System.currentTimeMillis();
            timings.thumbStartTime = System.currentTimeMillis();
        }
        String[] projection = new String[]{"_data"};
        List<ImageItem> list = new ArrayList<>();
        if (cursor != null) {
            try {
                int imageCount = cursor.getCount();
                if (timings != null) {
                    timings.imageCount = imageCount;
                }

                // Records the raw row count, which includes rows later skipped for an empty or
                // missing path.
                StatsReporter.getInstance().setValue(stateId, 1, imageCount);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    long imageId = cursor.getLong(1);
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    // With the skip config on, a row whose file is gone yields no item in either
                    // thumbnail mode.
                    if (m.skipMissingFiles && !(new File(path)).exists()) {
                        PhotoKitLogger.log(logTag, StringUtils2.concat("File not exist ", path));
                        continue;
                    }
                    // Async mode builds the item without checking that the file exists, without a
                    // thumbnail query and with size 0. Its "thumb:<path>:<id>" key is resolved
                    // elsewhere.
                    if (m.useAsyncThumb) {
                        String asyncThumbUrl = StringUtils2.concat("thumb:", path, ":".concat(String.valueOf(imageId)));
                        long date = cursor.getLong(2);
                        ImageItem item = new ImageItem(0, path, asyncThumbUrl, 0L,
                                date);
                        item.setOnItemStateChangedListener(m);
                        list.add(item);
                        // When checkFiles is on, nothing is posted from here, so every async image
                        // waits for the single post after the loop. reachedBatchLimit is evaluated
                        // first, so it still counts a batch for growing batches.
                        if (m.reachedBatchLimit(list.size()) && !m.checkFiles) {
                            // The zero check keeps the time of the first posted batch only.
                            if (timings != null && timings.firstImageTime == 0L) {
                                timings.firstImageTime = System.currentTimeMillis();
                                PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadAllImages"));
                            }
                            if (m.handler != null) {
                                // The full list is handed to the handler and a new one started, so
                                // this thread never touches a posted list again.
                                final List<ImageItem> finalList = list;
                                m.handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // Video-showing types go through dispatchAllImages so the
                                        // batch can be merged with videos. Other types append
                                        // straight to ALL without sorting, which keeps the
                                        // cursor's newest-first order.
                                        if (m.shouldShowVideo()) {
                                            dispatchAllImages(m, finalList);
                                        } else {
                                            m.appendImages(finalList, "ALL", false);
                                        }
                                    }
                                });
                            }
                            list = new ArrayList<>();
                        }
                        continue;
                    }
                    // In this mode the file must exist even when skipMissingFiles is off; a
                    // missing file yields no item and no log.
                    File pathFile = new File(path);
                    if (pathFile.exists()) {
                        Cursor thumbnailCursor;
                        try {
                            // Asks the media store for a thumbnail row of this image id. A thrown
                            // error is logged and treated as no row.
                            thumbnailCursor = ContentResolver.query(m.context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "image_id=?", new String[]{String.valueOf(imageId)}, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadAllImages thumbnailCursor error:", Log.getStackTraceString(e)));
                            thumbnailCursor = null;
                        }
                        String thumbnailUrl;
                        if (thumbnailCursor != null) {
                            try {
                                if (thumbnailCursor.moveToFirst()) {
                                    thumbnailUrl = thumbnailCursor.getString(0);
                                    // Falls back to the original image when the row has no path or
                                    // its file is gone.
                                    if (TextUtils.isEmpty(thumbnailUrl) || !(new File(thumbnailUrl)).exists()) {
                                        thumbnailUrl = path;
                                    }
                                } else {
                                    thumbnailUrl = path;
                                }
                            } finally {
                                thumbnailCursor.close();
                            }
                        } else {
                            thumbnailUrl = path;
                        }
                        String smallThumbUrl = StringUtils2.concat("thumb:", path, ":".concat(String.valueOf(imageId)));
                        ThumbUrlCache instance = ThumbUrlCache.getInstance();
                        if (TextUtils.isEmpty(thumbnailUrl)) {
                            thumbnailUrl = "";
                        }
                        // The item carries the same "thumb:<path>:<id>" key as in async mode. The
                        // resolved thumbnail file is stored in ThumbUrlCache under the image id.
                        instance.put(imageId, thumbnailUrl);
                        long date = cursor.getLong(2);
                        ImageItem item = new ImageItem(0, path, smallThumbUrl, pathFile.length(), date);
                        item.setOnItemStateChangedListener(m);
                        list.add(item);
                        // Unlike the async branch, this batch test does not consult checkFiles.
                        if (m.reachedBatchLimit(list.size())) {
                            if (timings != null && timings.firstImageTime == 0L) {
                                timings.firstImageTime = System.currentTimeMillis();
                                PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadAllImages"));
                            }
                            if (m.handler != null) {
                                final List<ImageItem> finalList2 = list;
                                m.handler.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (m.shouldShowVideo()) {
                                            dispatchAllImages(m, finalList2);
                                        } else {
                                            m.appendImages(finalList2, "ALL", false);
                                        }
                                    }
                                });
                            }
                            list = new ArrayList<>();
                        }
                    }
                }
                // Posts whatever is left after the last full batch; an empty remainder posts
                // nothing.
                if (!list.isEmpty()) {
                    if (timings != null && timings.firstImageTime == 0L) {
                        timings.firstImageTime = System.currentTimeMillis();
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadAllImages"));
                    }
                    if (m.handler != null) {
                        final List<ImageItem> finalList3 = list;
                        m.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if (m.shouldShowVideo()) {
                                    dispatchAllImages(m, finalList3);
                                } else {
                                    m.appendImages(finalList3, "ALL", false);
                                }
                            }
                        });
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (timings != null) {
            timings.imageEndTime = System.currentTimeMillis();
        }

        // Posted after every batch from this thread, so on the handler it runs after all of them
        // are appended. It lets maybeFinishAll flush held items in V2 mode and has no effect in
        // V1.
        if (m.handler != null && m.shouldShowVideo()) {
            m.handler.post(new Runnable() {
                @Override
                public final void run() {
                    m.pagingState.imageLoadDone = true;
                    maybeFinishAll(m);
                }
            });
        }

        if (m.shouldShowVideo()) {
            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endLoadAllImages"));
        }

        //计算loadAllVideos性能
        if (m.shouldShowVideo() && !m.useV2Loader) {
            // V1 only: videos load on this same thread after the images and share timings, so one
            // report covers both.
            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "startLoadVideoUseV1"));
            // With isAll true, the videos go through dispatchAllVideos, which in V1 appends each
            // batch to ALL sorted by date.
            m.loadAllVideos(true, timings);
            if (timings != null) {
                timings.endTime = System.currentTimeMillis();
                if (timings != null) {
                    // The report is committed only on this V1 path for video-showing types, the
                    // only case where timings is filled for both images and videos.
                    DimensionValueSet d = DimensionValueSet.create();
                    long pvTotalTime = timings.endTime - timings.startTime;

                    // Buckets the total time in milliseconds. For example, 750 ms falls in (500,
                    // 1000] and gives "2", and anything above 10 000 ms gives "6".
                    String speedLevel;
                    if (pvTotalTime <= 0) {
                        speedLevel = "0";
                    } else if (pvTotalTime <= 500) {
                        speedLevel = "1";
                    } else if (pvTotalTime <= 1000) {
                        speedLevel = "2";
                    } else if (pvTotalTime <= 2000) {
                        speedLevel = "3";
                    } else if (pvTotalTime <= 5000) {
                        speedLevel = "4";
                    } else if (pvTotalTime <= 10000) {
                        speedLevel = "5";
                    } else {
                        speedLevel = "6";
                    }

                    d.setValue("speedLevel", speedLevel);
                    // Buckets the image row count. For example, 150 images fall in (100, 200] and
                    // give "2", and more than 2000 give "7".
                    String imageCountLevel;
                    if (timings.imageCount <= 0) {
                        imageCountLevel = "0";
                    } else if (timings.imageCount <= 100) {
                        imageCountLevel = "1";
                    } else if (timings.imageCount <= 200) {
                        imageCountLevel = "2";
                    } else if (timings.imageCount <= 300) {
                        imageCountLevel = "3";
                    } else if (timings.imageCount <= 500) {
                        imageCountLevel = "4";
                    } else if (timings.imageCount <= 1000) {
                        imageCountLevel = "5";
                    } else if (timings.imageCount <= 2000) {
                        imageCountLevel = "6";
                    } else {
                        imageCountLevel = "7";
                    }

                    d.setValue("imgCountLevel",
                            imageCountLevel);
                    // Buckets the video count in steps of 20. For example, 45 videos fall in (40,
                    // 60] and give "3", and more than 100 give "6".
                    String videoCountLevel;
                    if (timings.videoCount <= 0) {
                        videoCountLevel = "0";
                    } else if (timings.videoCount <= 20) {
                        videoCountLevel = "1";
                    } else if (timings.videoCount <= 40) {
                        videoCountLevel = "2";
                    } else if (timings.videoCount <= 60) {
                        videoCountLevel = "3";
                    } else if (timings.videoCount <= 80) {
                        videoCountLevel = "4";
                    } else if (timings.videoCount <= 100) {
                        videoCountLevel = "5";
                    } else {
                        videoCountLevel = "6";
                    }
                    d.setValue("videoCountLevel",
                            videoCountLevel);
                    MeasureValueSet measureValues = MeasureValueSet.create();
                    // Each measure is a difference of wall-clock times from timings. For example,
                    // pvImageFirstShowTime runs from the query start to the first posted image
                    // batch.
                    measureValues.setValue("pvTotalTime", MeasureValue.create(timings.endTime - timings.startTime));
                    measureValues.setValue("pvFolderImageTime", MeasureValue.create(timings.folderEndTime - timings.folderStartTime));
                    measureValues.setValue("pvImageThumbTime", MeasureValue.create(timings.imageEndTime - timings.thumbStartTime));
                    measureValues.setValue("pvImageFirstShowTime", MeasureValue.create(timings.firstImageTime - timings.folderStartTime));
                    measureValues.setValue("pvVideoTime", MeasureValue.create(timings.videoEndTime - timings.videoStartTime));
                    measureValues.setValue("pvVideoThumbTime", MeasureValue.create(timings.videoThumbEndTime - timings.videoThumbStartTime));
                    measureValues.setValue("pvVideoFirstShowTime", MeasureValue.create(timings.videoFirstTime - timings.videoStartTime));
                    // Commits under the module and point names that the constructor registered.
                    m.statistics.commit("photokit", "pkLoadPv2", d, measureValues);
                }
            }
        }
        // Commits even when the query failed and no count was set.
        StatsReporter.getInstance().commitSuccess(stateId);
    }

    /**
     * Loads one bucket's images on a pool thread the same way as the image part of loadAllImages.
     * Its batches always go to the list keyed by s, unsorted and without timings.
     */
    private static void loadFolderImages(final AlbumModel m, final String s) {
        String[] columns = new String[]{"_data", "_id", "date_modified"};
        Cursor cursor = null;
        String stateId = StatsReporter.getInstance().genStatisticId("load_folder_image");
        StatsReporter.getInstance().begin(stateId);
        try {
            // Selects rows whose bucket_id equals s, newest first.
            cursor = ContentResolver.query(m.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, "bucket_id=?", new String[]{s}, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] projection = new String[]{"_data"};
        List<ImageItem> list = new ArrayList<>();
        if (cursor != null) {
            try {
                // total counts rows with a non-empty path that pass the skip filter. In non-async
                // mode it is counted before the existence check, so it can exceed the number of
                // items built.
                int total = 0;
                int count = cursor.getCount();
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    long imageId = cursor.getLong(1);
                    if (!TextUtils.isEmpty(path)) {
                        if (m.skipMissingFiles && !(new File(path)).exists()) {
                            PhotoKitLogger.log(logTag, StringUtils2.concat("File not exist ", path));
                            continue;
                        }
                        total++;
                        if (m.useAsyncThumb) {
                            String asyncThumbUrl = StringUtils2.concat("thumb:", path, ":".concat(String.valueOf(imageId)));
                            long date = cursor.getLong(2);
                            ImageItem item = new ImageItem(0, path, asyncThumbUrl, 0L,
                                    date);
                            item.setOnItemStateChangedListener(m);
                            list.add(item);
                            // The async batch test here does not consult checkFiles, unlike the
                            // ALL loader.
                            if (m.reachedBatchLimit(list.size())) {
                                if (m.handler != null) {
                                    final List<ImageItem> finalList = list;
                                    m.handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            m.appendImages(finalList, s, false);
                                        }
                                    });
                                }
                                list = new ArrayList<>();
                            }
                            continue;
                        }
                        File pathFile = new File(path);
                        if (pathFile.exists()) {
                            String thumbnailUrl = null;
                            Cursor thumbnailCursor = null;
                            try {
                                thumbnailCursor = ContentResolver.query(m.context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "image_id=?", new String[]{String.valueOf(imageId)}, null);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadFolderImages thumbnailCursor error:", Log.getStackTraceString(e2)));
                            }
                            if (thumbnailCursor != null) {
                                try {
                                    if (thumbnailCursor.moveToFirst()) {
                                        thumbnailUrl = thumbnailCursor.getString(0);
                                        if (TextUtils.isEmpty(thumbnailUrl) || !(new File(thumbnailUrl)).exists()) {
                                            thumbnailUrl = path;
                                        }
                                    } else {
                                        thumbnailUrl = path;
                                    }
                                } finally {
                                    thumbnailCursor.close();
                                }
                            } else {
                                thumbnailUrl = path;
                            }
                            String smallThumbUrl = StringUtils2.concat("thumb:", path, ":".concat(String.valueOf(imageId)));
                            ThumbUrlCache.getInstance().put(imageId, TextUtils.isEmpty(thumbnailUrl) ? "" : thumbnailUrl);
                            long date = cursor.getLong(2);
                            ImageItem item = new ImageItem(0, path, smallThumbUrl, pathFile.length(), date);
                            item.setOnItemStateChangedListener(m);
                            list.add(item);
                            if (m.reachedBatchLimit(list.size())) {
                                if (m.handler != null) {
                                    final List<ImageItem> finalList2 = list;
                                    m.handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            m.appendImages(finalList2, s, false);
                                        }
                                    });
                                }
                                list = new ArrayList<>();
                            }
                        }
                    }
                }
                // Posts the remainder after the last full batch, if any and if the model is not
                // released.
                if (!list.isEmpty() && m.handler != null) {
                    final List<ImageItem> finalList3 = list;
                    m.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            m.appendImages(finalList3, s, false);
                        }
                    });
                }
                // The raw count includes rows dropped for an empty or missing path, so a
                // difference is only logged.
                if (count != total) {
                    PhotoKitLogger.log(logTag, StringUtils2.concat("Current folder ", String.valueOf(s), ", count ", String.valueOf(total)));
                }
                // With the fix config on, the folder entry built by loadFolders is set to the
                // counted total. For example, a bucket reported as 12 with 2 empty paths becomes
                // 10.
                if (ConfigProvider.getInstance().getConfig().isFixFolderCountEnabled()) {
                    AlbumFolder albumFolder = m.findFolder(s);
                    if (albumFolder != null && albumFolder.count != total) {
                        PhotoKitLogger.log(logTag, StringUtils2.concat("Current folder has invalid image count"));
                        albumFolder.count = total;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        StatsReporter.getInstance().commitSuccess(stateId);
    }

    /**
     * Requests a media scan of the directory that held a missing file, at most once per directory
     * per model. It is called from the file-check threads.
     */
    static void scanParentDir(AlbumModel m, File file) {
        AlbumModel m2 = m;
        File parent = file.getParentFile();
        if (parent != null) {
            // Holding the lock makes the check and insert one step, so two threads that find
            // missing files in one directory cause a single scan.
            synchronized (m2.lock) {
                if (m2.parentDirs == null) {
                    m2.parentDirs = new HashSet<>();
                }
                if (!m2.parentDirs.contains(parent)) {
                    Context context = Doraemon.getContext();
                    // Without a context the directory is not recorded, so a later missing file in
                    // it tries the scan again.
                    if (context != null) {
                        FileUtils.scanDirectory(context, parent);
                        m2.parentDirs.add(parent);
                    }
                }
            }
        }
    }

    /**
     * Runs on the handler thread for each image batch of the ALL load in video-showing types, and
     * decides whether the batch is shown now or held in pagingState.
     */
    static void dispatchAllImages(AlbumModel m, List<ImageItem> list) {
        List<ImageItem> list2 = list;
        // In V1 the batch is appended as it is, unsorted; the video batches that follow re-sort
        // the whole list.
        if (!m.useV2Loader) {
            m.appendImages(list2, "ALL", false);
        } else if (m.checkFiles) {
            m.pagingState.addImageItems(list2);
        } else if (m.pagingState.sentAll) {
            m.appendImages(list2, "ALL", true);
        } else {
            // Otherwise the batch is held until pagingState reports both sides ready, and then
            // everything held is sent at once, sorted. For example, a first image batch with no
            // video batch yet sets only imagesReady, so nothing shows until a video batch or two
            // more image batches arrive.
            m.pagingState.addImageItems(list2);
            if (m.pagingState.isBothLoaded()) {
                m.pagingState.sentAll = true;
                m.appendImages(m.pagingState.getAllItems(), "ALL", true);
            }
        }
    }

    /**
     * Called on the handler thread after either loader posts its done flag, and does nothing in
     * V1. In V2 without file checks, the first done signal sends whatever is held if nothing was
     * sent yet, so a side with fewer than three batches is not left waiting. In V2 with file
     * checks, everything is sent once both done flags are set.
     */
    static void maybeFinishAll(AlbumModel m) {
        if (m.useV2Loader) {
            if (!m.checkFiles) {
                if (!m.pagingState.sentAll) {
                    m.pagingState.sentAll = true;
                    m.appendImages(m.pagingState.getAllItems(), "ALL", true);
                }
            } else if (m.pagingState.imageLoadDone && m.pagingState.videoLoadDone) {
                m.pagingState.sentAll = true;
                m.appendImages(m.pagingState.getAllItems(), "ALL", true);
            }
        }
    }

    /**
     * Counterpart of dispatchAllImages for video batches. In V1 each batch is appended to ALL and
     * the folder re-sorted, so videos interleave with the images already there by date.
     */
    static void dispatchAllVideos(AlbumModel m, List<ImageItem> list) {
        List<ImageItem> list2 = list;
        if (!m.useV2Loader) {
            m.appendImages(list2, "ALL", true);
        } else if (m.checkFiles) {
            m.pagingState.addVideoItems(list2);
        } else if (m.pagingState.sentAll) {
            m.appendImages(list2, "ALL", true);
        } else {
            m.pagingState.addVideoItems(list2);
            if (m.pagingState.isBothLoaded()) {
                m.pagingState.sentAll = true;
                m.appendImages(m.pagingState.getAllItems(), "ALL", true);
            }
        }
    }

    /**
     * Type 2 gets only the ALL_VIDEO folder from loadFolders.
     */
    static boolean showAllVideoOnly(AlbumModel m) {
        return m.albumType == 2;
    }

    /**
     * Reads every loader config once, so later config changes do not affect this instance. The
     * first construction in the process also registers the load report.
     */
    public AlbumModel(Context context, final int albumType) {
        this.context = context;
        this.albumType = albumType;
        this.folderImages = new HashMap<>();
        this.allImageItems = new HashMap<>();
        this.selectedItems = new HashMap<>();
        this.tasks = new ArrayList<>();
        // A plain Handler binds to the calling thread's looper, so the model must be built on a
        // thread that has one.
        this.handler = new Handler();
        this.statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        // The dimensions and measures registered here must match the names used by the commit in
        // loadAllImages.
        if (!statsRegistered) {
            statsRegistered = true;
            Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
            DimensionSet d = DimensionSet.create();
            d.addDimension("speedLevel");
            d.addDimension("imgCountLevel");
            d.addDimension("videoCountLevel");
            MeasureSet m = MeasureSet.create();
            m.addMeasure("pvTotalTime");
            m.addMeasure("pvFolderImageTime");
            m.addMeasure("pvImageThumbTime");
            m.addMeasure("pvImageFirstShowTime");
            m.addMeasure("pvVideoTime");
            m.addMeasure("pvVideoThumbTime");
            m.addMeasure("pvVideoFirstShowTime");
            statistics.register("photokit", "pkLoadPv2", d, m);
        }

        // The config flags are stored in fields here and read by the loaders and appendImages for
        // the life of the instance.
        this.growingBatch = ConfigProvider.getInstance().getConfig().isGrowingBatchEnabled();
        this.checkFiles = ConfigProvider.getInstance().getConfig().isCheckImageFilesEnabled();
        this.skipMissingFiles = ConfigProvider.getInstance().getConfig().isSkipMissingFilesEnabled();
        this.useV2Loader = ConfigProvider.getInstance().getConfig().isLoadVideoV2Enabled();
        this.useAsyncThumb = ConfigProvider.getInstance().getConfig().isAsyncLoadThumbEnabled();
        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadVideoUse:", this.useV2Loader ? "V2" : "V1"), (" useAsyncLoadThumb:" + this.useAsyncThumb));
        this.pagingState = new PagingState();
        // Uses 64 items per batch. Async thumbnails without growing batches post everything in one
        // batch, because no list reaches Integer.MAX_VALUE.
        this.batchSize = 64;
        if (this.useAsyncThumb && !this.growingBatch) {
            this.batchSize = Integer.MAX_VALUE;
        }
    }

    final boolean shouldShowVideo() {
        return this.albumType == 1 || this.albumType == 2;
    }

    /**
     * Returns the live list for a folder id, or null if loadFolder was never called for it. The
     * list keeps growing while its loader posts.
     */
    public final List<ImageItem> getFolderImages(String id) {
        return this.folderImages.get(id);
    }

    /**
     * Forwards to the callback when one is set; after release it does nothing.
     */
    @Override
    public final void notifyChooseStatusChange(ImageItem item) {
        if (this.callback != null) {
            this.callback.onChooseStatusChange(item);
        }
    }

    /**
     * Keeps selectedItems in step with item selection when the selection map config is on, and
     * does nothing otherwise. A selected item is recorded only if its path is already in
     * allImageItems and not yet recorded. Deselecting removes the entry by path.
     */
    @Override
    public final void onItemStateChanged(ImageItem item, boolean selected) {
        if (item != null && !TextUtils.isEmpty(item.getContentPath()) && ConfigProvider.getInstance().getConfig().isSelectionMapEnabled()) {
            String path = item.getContentPath();
            if (selected) {
                if (this.allImageItems.containsKey(path) && !this.selectedItems.containsKey(path)) {
                    this.selectedItems.put(path, item);
                }
                return;
            }
            this.selectedItems.remove(path);
        }
    }

    /**
     * Builds the selection list, fills in missing video thumbnails and sorts by selection time,
     * earliest first.
     */
    @Override
    public final List<ImageItem> getSelectedItems() {
        List<ImageItem> selectedList = new ArrayList<>();
        Iterator<ImageItem> iterator;
        ImageItem imageItem;
        // Legacy mode scans every loaded item. The maxSelectCount cap is applied in map iteration
        // order, before the sort.
        if (!ConfigProvider.getInstance().getConfig().isSelectionMapEnabled()) {
            iterator = this.allImageItems.values().iterator();

            while (iterator.hasNext()) {
                imageItem = iterator.next();
                if (imageItem.isSelected()) {
                    // Video items built in async mode have no thumbnail path. It is resolved from
                    // their "video:" key when possible and stored on the item.
                    if (imageItem.getType() == 1 && TextUtils.isEmpty(imageItem.getThumbnailPath())) {
                        String thumbnailPath = ThumbnailPathResolver.getInstance().resolve(imageItem.getAsyncThumbnailPath());
                        if (!TextUtils.isEmpty(thumbnailPath)) {
                            imageItem.setThumbnailPath(thumbnailPath);
                        }
                    }
                    // Guards against adding an item that the list already contains.
                    if (!selectedList.contains(imageItem)) {
                        selectedList.add(imageItem);
                    }
                    if (this.maxSelectCount > 0 && selectedList.size() >= this.maxSelectCount) {
                        break;
                    }
                }
            }
        } else {
            // Map mode takes every recorded item with no cap and skips null values.
            iterator = this.selectedItems.values().iterator();

            while (iterator.hasNext()) {
                imageItem = iterator.next();
                if (imageItem != null) {
                    if (imageItem.getType() == 1 && TextUtils.isEmpty(imageItem.getThumbnailPath())) {
                        String thumbnailPath = ThumbnailPathResolver.getInstance().resolve(imageItem.getAsyncThumbnailPath());
                        if (!TextUtils.isEmpty(thumbnailPath)) {
                            imageItem.setThumbnailPath(thumbnailPath);
                        }
                    }
                    selectedList.add(imageItem);
                }
            }
        }

        // For example, items selected at times 30 and 10 come out as 10, then 30. Returning only
        // the sign of the long difference avoids the truncation an int cast would cause.
        Collections.sort(selectedList, new Comparator<ImageItem>() {
            public final int compare(ImageItem imageItem1, ImageItem imageItem2) {
                long time = imageItem1.getSelectedTime() - imageItem2.getSelectedTime();
                return time < 0L ? -1 : (time == 0L ? 0 : 1);
            }
        });
        return selectedList;
    }

    /**
     * Unselects items by calling setSelected with time 0. In map mode only the recorded paths are
     * visited and the map is emptied; otherwise every loaded item is scanned.
     */
    public final void clearSelection() {
        boolean clearSelectedOnly = true;
        if (ConfigProvider.getInstance().getConfig().isSelectionMapEnabled()) {
            if (this.selectedItems != null && !this.selectedItems.isEmpty()) {
                Iterator<String> pathIterator = this.selectedItems.keySet().iterator();

                while (pathIterator.hasNext()) {
                    String path = pathIterator.next();
                    if (!TextUtils.isEmpty(path)) {
                        // Looks the item up by path, so the instance cleared is the one kept in
                        // allImageItems.
                        ImageItem item = this.allImageItems.get(path);
                        if (item != null && item.isSelected()) {
                            item.setSelected(false, 0L);
                        }
                    }
                }

                this.selectedItems.clear();
            }
            clearSelectedOnly = false;
        }

        if (clearSelectedOnly) {
            Iterator<ImageItem> itemIterator = this.allImageItems.values().iterator();

            while (itemIterator.hasNext()) {
                ImageItem item = itemIterator.next();
                if (item.isSelected()) {
                    item.setSelected(false, 0L);
                }
            }
        }
    }

    /**
     * Returns null for a null or empty path and for a path that no loader has appended yet.
     */
    public final ImageItem getImageItem(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return allImageItems.get(path);
    }

    /**
     * Starts loading a folder only once. The first call for an id registers an empty list and
     * starts a pool-thread loader. Later calls only restart the statistics, and the list is read
     * through getFolderImages. The ids "ALL" and "ALL_VIDEO" are special, and any other id is
     * treated as a bucket id.
     */
    public final void loadFolder(final String folder) {
        loadStartTime = SystemClock.elapsedRealtime();
        List<ImageItem> folderImageList = this.folderImages.get(folder);
        // Resets the per-load statistic state before any append for this load can run.
        this.hadStaticsJitter = false;
        this.loadCounter = 0;
        this.notifyStatId = StatsReporter.getInstance().genStatisticId("media_notify_to_ui");
        StatsReporter.getInstance().begin(this.notifyStatId);
        StatsReporter.getInstance().begin(this.loadStatId);
        if (folderImageList == null) {
            folderImageList = new ArrayList<>();
            // The list must exist before the loader posts its first batch, because appendImages
            // adds to it without creating it.
            folderImages.put(folder, folderImageList);
            // Growing batches restart at the base size for each new folder load.
            if (growingBatch) {
                mCount.set(0);
            }
            DeferredTask task = new DeferredTask(new Runnable() {
                @Override
                public final void run() {
                    if ("ALL".equals(folder)) {
                        loadAllImages(AlbumModel.this);
                    } else if ("ALL_VIDEO".equals(folder)) {
                        // ALL_VIDEO loads videos with isAll false, so batches go straight to the
                        // ALL_VIDEO list without merging or sorting.
                        loadAllVideos(false, null);
                    } else {
                        loadFolderImages(AlbumModel.this, folder);
                    }
                }
            });
            tasks.add(task);
            com.alibaba.doraemon.threadpool.Thread t = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            t.setPriority(Priority.IMMEDIATE);
            t.start(task);

            // In V2, the ALL load of a video-showing type gets a second pool thread for videos,
            // running alongside loadAllImages; their batches meet in pagingState.
            if ("ALL".equals(folder) && shouldShowVideo() && useV2Loader) {
                DeferredTask task2 = new DeferredTask(new Runnable() {
                    @Override
                    public final void run() {
                        loadAllVideos(true, null);
                    }
                });
                com.alibaba.doraemon.threadpool.Thread t2 = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
                t2.setPriority(Priority.IMMEDIATE);
                t2.start(task2);
            }
        }
    }

    /**
     * Runs on the handler thread. It adds a batch to the list for folder s, reusing the kept item
     * for known paths, and re-sorts the whole list newest first when z is true. It then starts a
     * background file check in V2 with file checks, records statistics and notifies the callback.
     * An empty or null batch does nothing.
     */
    final void appendImages(List<ImageItem> list, final String s, boolean z) {
        if (list != null && !list.isEmpty()) {
            ArrayList<ImageItem> arrayList = null;
            // Copies the list as it was before this batch, and only when the jitter statistic can
            // use it.
            if (this.enableJitterFeature && shouldShowVideo() &&
                    this.folderImages.get(s) != null) {
                arrayList = new ArrayList<>(this.folderImages.get(s));
            }
            List<ImageItem> folderImages2 = this.folderImages.get(s);
            for (final ImageItem imageItem : list) {
                // A path already loaded adds its existing instance, so a selection made in one
                // folder shows in the others.
                if (this.allImageItems.containsKey(imageItem.getContentPath())) {
                    folderImages2.add(this.allImageItems.get(imageItem.getContentPath()));
                } else {
                    this.allImageItems.put(imageItem.getContentPath(), imageItem);
                    folderImages2.add(imageItem);
                }
            }
            if (z) {
                // For example, dates 200 and 100 give a difference of -100, so the item dated 200
                // comes first.
                Collections.sort(folderImages2, new Comparator<ImageItem>() {
                    public final int compare(ImageItem imageItem1, ImageItem imageItem2) {
                        long time = imageItem2.getDate() - imageItem1.getDate();
                        return time < 0L ? -1 : (time == 0L ? 0 : 1);
                    }
                });
            }
            // The check runs on a snapshot, so the pool thread never reads the live list while the
            // handler thread changes it. Removals are applied to the live list back on the handler
            // thread.
            if (this.checkFiles && this.useV2Loader && folderImages2 != null && !folderImages2.isEmpty()) {
                final List<ImageItem> finalList = folderImages2;
                final List<ImageItem> snapshot = new ArrayList<>(folderImages2);
                com.alibaba.doraemon.threadpool.Thread t = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
                t.setPriority(Priority.IMMEDIATE);
                t.start("checkImageFiles", new Runnable() {
                    @Override
                    public final void run() {
                        Set<ImageItem> nonExistImages = null;
                        try {
                            Iterator<ImageItem> iterator = snapshot.iterator();
                            while (iterator.hasNext()) {
                                ImageItem imageItem = iterator.next();
                                File file = new File(imageItem.getContentPath());
                                // Each missing file is collected, and its directory is sent for a
                                // media scan.
                                if (!file.exists()) {
                                    if (nonExistImages == null) {
                                        nonExistImages = new HashSet<>();
                                    }
                                    nonExistImages.add(imageItem);
                                    scanParentDir(AlbumModel.this, file);
                                }
                            }
                        } catch (Throwable th) {
                            // An error stops the scan, but the items found missing before it are
                            // still removed.
                            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, " checkImageFilesExist error: ", Log.getStackTraceString(th)));
                        }
                        // Nothing is posted when every file exists or when the model has been
                        // released.
                        if (nonExistImages != null && !nonExistImages.isEmpty() && AlbumModel.this.handler != null) {
                            final Set<ImageItem> removed = nonExistImages;
                            AlbumModel.this.handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    // Drop the items whose files no longer exist from the folder list
                                    Iterator<ImageItem> iterator = finalList.iterator();
                                    while (iterator.hasNext()) {
                                        ImageItem item = iterator.next();
                                        if (removed.contains(item)) {
                                            iterator.remove();
                                        }
                                    }
                                    if (callback != null) {
                                        callback.onDataUpdate(s);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            // The logged duration runs from the loadFolder call to this append, so later batches
            // log growing values.
            this.loadEndTime = SystemClock.elapsedRealtime();
            // True when s is "ALL" or a suffix of it, and false for "ALL_VIDEO". So the timing log
            // and the jitter check apply to the ALL folder.
            if ("ALL".endsWith(s)) {
                PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "load fold ", "ALL", " take :" + (this.loadEndTime - this.loadStartTime), "mAllImageItems size:" + (this.allImageItems != null ? this.allImageItems.size() : 0)));
                boolean hasJitter;
                if (this.shouldShowVideo() && this.enableJitterFeature) {
                    ++this.loadCounter;
                    // Only the second append to ALL after a loadFolder call is judged. The judger
                    // gets the list before and after that append and the grid hook, and the result
                    // is committed as 1 or 0.
                    if (this.loadCounter == 2) {
                        hasJitter = JitterStatisticsJudger.hasJitter(arrayList, folderImages2, this.gridViewHook);
                        StatsReporter.getInstance().setValue(this.loadStatId, 1, hasJitter ? 1.0D : 0.0D);
                        StatsReporter.getInstance().commitSuccess(this.loadStatId);
                    }
                }
            }
            if (this.callback != null) {
                this.callback.onDataUpdate(s);
            }
            // On the first append after each loadFolder call, commits the first-notify statistic
            // with the folder's size at that moment.
            if (!this.hadStaticsJitter) {
                this.hadStaticsJitter = true;
                StatsReporter.getInstance().setValue(this.notifyStatId, 1, folderImages2 != null ? folderImages2.size() : 0.0D);
                StatsReporter.getInstance().commitSuccess(this.notifyStatId);
            }
        }
    }

    /**
     * Scans folders in order and returns the first entry whose non-empty id equals folderId. It
     * returns null when folderId is empty, folders is null or empty, or nothing matches.
     */
    private AlbumFolder findFolder(String folderId) {
        if (!TextUtils.isEmpty(folderId) && this.folders != null && !this.folders.isEmpty()) {
            Iterator<AlbumFolder> iterator = this.folders.iterator();

            AlbumFolder albumFolder;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                albumFolder = iterator.next();
            } while (albumFolder == null || TextUtils.isEmpty(albumFolder.id) || !albumFolder.id.equals(folderId));

            return albumFolder;
        } else {
            return null;
        }
    }

    /**
     * Reads every video row newest first and builds type 1 items with a duration. With isAll true,
     * batches go through dispatchAllVideos to ALL and completion is reported through pagingState;
     * with false, they append to ALL_VIDEO. timings is non-null only in the V1 call from
     * loadAllImages.
     */
    private void loadAllVideos(final boolean isAll, LoadTimings timings) {
        if (timings != null) {
            timings.videoStartTime = System.currentTimeMillis();
        }

        if (isAll) {
            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "startLoadAllVideo"));
        }

        // Columns by index are 0 path, 1 id, 2 modification date and 3 duration.
        String[] projection = new String[]{"_data", "_id", "date_modified", "duration"};
        Cursor cursor = null;
        long timeCostStart = SystemClock.elapsedRealtime();
        String stateId = StatsReporter.getInstance().genStatisticId("load_video");
        StatsReporter.getInstance().begin(stateId);
        // Makes the endFirstLoadVideo log appear once, with the number of thumbnail generations
        // done before the first batch.
        boolean firstBatchPending = true;
        int avatarGeneratorTimes = 0;

        try {
            cursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long timeCostEnd = SystemClock.elapsedRealtime();
            PhotoKitLogger.log(logTag, StringUtils2.concat("Query all video cost : ", String.valueOf(timeCostEnd - timeCostStart)));
        }

        if (timings != null) {
            timings.videoEndTime = System.currentTimeMillis();
        }

        String[] thumbnailProjection = new String[]{"_data"};
        List<ImageItem> videoItems = new ArrayList<>();
        if (timings != null) {
            timings.videoThumbStartTime = System.currentTimeMillis();
        }

        if (cursor != null) {
            try {
                int videoCount = cursor.getCount();
                if (timings != null) {
                    timings.videoCount = videoCount;
                }

                StatsReporter.getInstance().setValue(stateId, 1, videoCount);

                while (cursor.moveToNext()) {
                    String videoPath = cursor.getString(0);
                    long videoId = cursor.getLong(1);
                    ImageItem videoItem;
                    // Non-async mode needs an existing file. It finds or generates a thumbnail and
                    // records the file size, and a missing file yields no item and no log.
                    if (!TextUtils.isEmpty(videoPath) && !this.useAsyncThumb) {
                        File videoFile = new File(videoPath);
                        if (videoFile.exists()) {
                            String thumbnailUrl = null;

                            // Look the thumbnail up twice, generating it in between if it is missing
                            for (int i = 0; i < 2; ++i) {
                                Cursor thumbnailCursor;
                                try {
                                    thumbnailCursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, "video_id=?", new String[]{String.valueOf(videoId)}, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadAllVideos thumbnailCursor error:", Log.getStackTraceString(e)));
                                    thumbnailCursor = null;
                                }

                                String thumbnailPath;
                                if (thumbnailCursor != null) {
                                    try {
                                        if (thumbnailCursor.moveToFirst()) {
                                            thumbnailPath = thumbnailCursor.getString(0);
                                            // A row whose file is missing leaves thumbnailUrl
                                            // unset but keeps thumbnailPath, so the generated
                                            // bitmap can be written to that path.
                                            if (!TextUtils.isEmpty(thumbnailPath) && (new File(thumbnailPath)).exists()) {
                                                thumbnailUrl = thumbnailPath;
                                            }
                                        } else {
                                            thumbnailPath = null;
                                        }
                                    } finally {
                                        thumbnailCursor.close();
                                    }
                                } else {
                                    thumbnailPath = null;
                                }

                                // Stops once a usable thumbnail is known, which skips generation.
                                if (!TextUtils.isEmpty(thumbnailUrl)) {
                                    break;
                                }

                                // Counts each generation request for the first-batch log.
                                ++avatarGeneratorTimes;
                                // Kind 1 asks for the MINI_KIND thumbnail size.
                                Bitmap bitmap = com.alibaba.wireless.security.aopsdk.replace.android.provider.MediaStore.Video.Thumbnails.getThumbnail(this.context.getContentResolver(), videoId, 1, null);

                                // When the media store has no thumbnail row, the bitmap is saved
                                // under a name built from the video id in the app thumbnail directory and that
                                // path becomes the thumbnail, so the second pass keeps it even if
                                // the store still has no row. When a row exists but its file is
                                // gone, the bitmap is written back to that row's path, and the
                                // second pass picks it up if the file now exists.
                                if (Doraemon.getContext() != null && TextUtils.isEmpty(thumbnailPath)) {
                                    String fileName = StringUtils2.concat(FileUtils.getFileName(videoPath), "_", String.valueOf(videoId), ".jpg");
                                    thumbnailPath = StringUtils2.concat(FileUtils.getThumbnailDir(Doraemon.getContext()).getAbsolutePath(), "/", fileName);
                                    thumbnailUrl = thumbnailPath;
                                }

                                if (!TextUtils.isEmpty(thumbnailPath)) {
                                    ImageUtils.saveBitmap(thumbnailPath, bitmap);
                                }

                                // The bitmap is recycled after saving unless the global switch
                                // forbids it.
                                if (bitmap != null && !DoraemonSwitch.isBitmapRecycleForbidden()) {
                                    bitmap.recycle();
                                }
                            }

                            long date = cursor.getLong(2);
                            long duration = cursor.getLong(3);
                            // If neither pass yields a thumbnail, for example with no context and
                            // no row, thumbnailUrl stays null and the item has none.
                            videoItem = new ImageItem(1, videoPath, thumbnailUrl, videoFile.length(), date, duration);
                            videoItem.setOnItemStateChangedListener(this);
                            videoItems.add(videoItem);
                            // Non-async video batches do not consult checkFiles.
                            if (this.reachedBatchLimit(videoItems.size())) {
                                if (timings != null && timings.videoFirstTime == 0L) {
                                    timings.videoFirstTime = System.currentTimeMillis();
                                }

                                if (firstBatchPending) {
                                    PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(avatarGeneratorTimes)));
                                    firstBatchPending = false;
                                }

                                if (this.handler != null) {
                                    final List<ImageItem> finalList = videoItems;
                                    if (isAll) {
                                        this.handler.post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                AlbumModel.dispatchAllVideos(AlbumModel.this, finalList);
                                            }
                                        });
                                    } else {
                                        this.handler.post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                AlbumModel.this.appendImages(finalList, "ALL_VIDEO", false);
                                            }
                                        });
                                    }
                                }

                                videoItems = new ArrayList<>();
                            }
                        }
                    } else if (this.skipMissingFiles && (TextUtils.isEmpty(videoPath) || !(new File(videoPath)).exists())) {
                        // Reached when the path is empty or async mode is on. With the skip config
                        // on, an empty or missing path is logged and dropped here.
                        PhotoKitLogger.log(logTag, StringUtils2.concat("File not exist ", videoPath));
                    } else {
                        // Async videos get size 0 and no thumbnail. The "video:<path>:<id>" key
                        // lets getSelectedItems resolve one later.
                        String asyncThumbnailPath = StringUtils2.concat("video:", videoPath, ":".concat(String.valueOf(videoId)));
                        long date = cursor.getLong(2);
                        long duration = cursor.getLong(3);
                        videoItem = new ImageItem(1, videoPath, null, 0L, date, duration);
                        videoItem.setAsyncThumbnailPath(asyncThumbnailPath);
                        videoItem.setOnItemStateChangedListener(this);
                        videoItems.add(videoItem);
                        // As with async images, file checks hold every async video until the post
                        // after the loop.
                        if (this.reachedBatchLimit(videoItems.size()) && !this.checkFiles) {
                            if (timings != null && timings.videoFirstTime == 0L) {
                                timings.videoFirstTime = System.currentTimeMillis();
                            }

                            if (firstBatchPending) {
                                PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(avatarGeneratorTimes)));
                                firstBatchPending = false;
                            }

                            if (this.handler != null) {
                                final List<ImageItem> finalList = videoItems;
                                if (isAll) {
                                    this.handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            AlbumModel.dispatchAllVideos(AlbumModel.this, finalList);
                                        }
                                    });
                                } else {
                                    this.handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            AlbumModel.this.appendImages(finalList, "ALL_VIDEO", false);
                                        }
                                    });
                                }
                            }

                            videoItems = new ArrayList<>();
                        }
                    }
                }

                if (!videoItems.isEmpty()) {
                    if (timings != null && timings.videoFirstTime == 0L) {
                        timings.videoFirstTime = System.currentTimeMillis();
                    }

                    if (firstBatchPending) {
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(avatarGeneratorTimes)));
                        firstBatchPending = false;
                    }

                    if (this.handler != null) {
                        final List<ImageItem> finalList = videoItems;
                        if (isAll) {
                            this.handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    dispatchAllVideos(AlbumModel.this, finalList);
                                }
                            });
                        } else {
                            this.handler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    appendImages(finalList, "ALL_VIDEO", false);
                                }
                            });
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }

        // The done flag is posted after every batch post, so pagingState sees it only after the
        // last video batch is dispatched.
        if (isAll) {
            if (firstBatchPending) {
                PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(avatarGeneratorTimes)));
            }

            if (this.handler != null) {
                this.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        pagingState.videoLoadDone = true;
                        maybeFinishAll(AlbumModel.this);
                    }
                });
            }
        }

        if (timings != null) {
            timings.videoThumbEndTime = System.currentTimeMillis();
        }

        if (isAll) {
            PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "endLoadAllVideo"));
        }

        // Commits the load_video statistic, even when the query failed.
        StatsReporter.getInstance().commitSuccess(stateId);
    }

    /**
     * Builds the folder list once on a pool thread. It holds an ALL entry with the total count and
     * newest cover, an ALL_VIDEO entry when videos are shown, then one entry per image bucket.
     * Results collect in tempFolders and reach folders in one step on the handler thread, followed
     * by onFoldersInit.
     */
    public final void loadFolders() {
        if (this.folders == null) {
            this.folders = new ArrayList<>();
            DeferredTask task = new DeferredTask(new Runnable() {
                // Per-run scratch state shared by run and its helper methods; run resets it at the
                // start.
                private int imageCount;
                private String coverPath;
                private long coverDate;
                private int videoCount;
                private String videoCoverPath;
                private long videoDate;
                // Filled only on this pool thread and copied into folders on the handler thread,
                // so readers of folders never see a partial list.
                final List<AlbumFolder> tempFolders = new ArrayList<>();

                @Override
                public final void run() {
                    imageCount = 0;
                    Cursor thumbnailCursor = null;
                    coverPath = null;
                    coverDate = 0L;
                    videoCount = 0;
                    videoCoverPath = null;
                    videoDate = 0L;

                    // Video-only albums get just the ALL_VIDEO folder, even with zero videos, and
                    // no bucket folders.
                    if (AlbumModel.showAllVideoOnly(AlbumModel.this)) {
                        loadVideoCover();
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "initFolders: showAllVideoOnly: true, videoCount: ", String.valueOf(videoCount)));
                        tempFolders.add(new AlbumFolder(1, "ALL_VIDEO", context.getString(R.string.chat_all_videos), videoCoverPath, videoCount));
                        postFolders();
                        return;
                    }

                    Cursor imageCursor;
                    try {
                        imageCursor = ContentResolver.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "date_modified"}, null, null, "date_modified DESC");
                    } catch (Exception e) {
                        e.printStackTrace();
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "imageCursor error:", Log.getStackTraceString(e)));
                        imageCursor = null;
                    }

                    if (imageCursor != null) {
                        try {
                            imageCount += imageCursor.getCount();
                            // The cover is the newest image, replaced by its thumbnail file when
                            // one exists; no images leaves it null.
                            if (imageCursor.moveToFirst()) {
                                coverPath = imageCursor.getString(0);
                                coverDate = imageCursor.getLong(2);
                                try {
                                    thumbnailCursor = ContentResolver.query(context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "image_id=?", new String[]{String.valueOf(imageCursor.getLong(1))}, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadAllImageFolder thumbnailCursor error:", Log.getStackTraceString(e)));
                                }

                                if (thumbnailCursor != null) {
                                    try {
                                        if (thumbnailCursor.moveToFirst()) {
                                            String thumbnailPath = thumbnailCursor.getString(0);
                                            if (!TextUtils.isEmpty(thumbnailPath) && (new File(thumbnailPath)).exists()) {
                                                coverPath = thumbnailPath;
                                            }
                                        }
                                    } finally {
                                        thumbnailCursor.close();
                                    }
                                }
                            }
                        } finally {
                            imageCursor.close();
                        }
                    }

                    if (AlbumModel.this.shouldShowVideo()) {
                        loadVideoCover();
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "initFolders: showVideo: true, showAllVideoOnly: false, videoCount: ", String.valueOf(videoCount)));
                        // The ALL_VIDEO entry is added only when there is at least one video.
                        if (videoCount > 0) {
                            tempFolders.add(new AlbumFolder(1, "ALL_VIDEO", context.getString(R.string.chat_all_videos), videoCoverPath, videoCount));
                        }

                        // The ALL count is images plus videos.
                        imageCount += videoCount;
                        // For example, a newest image dated 1000 and a newest video dated 1200
                        // with a cover give the video cover; equal dates keep the image.
                        if (videoDate > coverDate && !TextUtils.isEmpty(videoCoverPath)) {
                            coverPath = videoCoverPath;
                        }

                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "initFolders: showVideo: true, showAllVideoOnly: false, imageCount: ", String.valueOf(imageCount)));
                        // Inserted at index 0 so that ALL comes before ALL_VIDEO.
                        tempFolders.add(0, new AlbumFolder(0, "ALL", context.getString(R.string.chat_all_pics_and_videos), coverPath, imageCount));
                    } else {
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "initFolders: showVideo: false, showAllVideoOnly: false, imageCount: ", String.valueOf(imageCount)));
                        tempFolders.add(new AlbumFolder(0, "ALL", context.getString(R.string.chat_all_pics), coverPath, imageCount));
                    }

                    // Bucket folders are appended after the ALL entries, and then the whole list
                    // is published.
                    loadImageFolders();
                    postFolders();
                }

                // Sets videoCount, videoDate and videoCoverPath from the newest video. Unlike
                // loadAllVideos, a generated bitmap is written only to an existing thumbnail row's
                // path. With no row the bitmap is dropped and the cover stays null.
                private void loadVideoCover() {
                    Cursor videoCursor;
                    try {
                        videoCursor = ContentResolver.query(context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "date_modified"}, null, null, "date_modified DESC");
                    } catch (Exception e) {
                        e.printStackTrace();
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadAllImageFolder videoCursor error:", Log.getStackTraceString(e)));
                        videoCursor = null;
                    }

                    if (videoCursor != null) {
                        try {
                            videoCount = videoCursor.getCount();
                            if (videoCursor.moveToFirst()) {
                                videoCoverPath = null;
                                long videoId = videoCursor.getLong(0);
                                videoDate = videoCursor.getLong(1);

                                for (int i = 0; i < 2; ++i) {
                                    Cursor videoThumbnailCursor;
                                    try {
                                        videoThumbnailCursor = ContentResolver.query(context.getContentResolver(), MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "video_id=?", new String[]{String.valueOf(videoId)}, null);
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadAllImageFolder videoThumbnailCursor error:", Log.getStackTraceString(e2)));
                                        videoThumbnailCursor = null;
                                    }

                                    String thumbnailPath;
                                    if (videoThumbnailCursor != null) {
                                        try {
                                            if (videoThumbnailCursor.moveToFirst()) {
                                                thumbnailPath = videoThumbnailCursor.getString(0);
                                                if (!TextUtils.isEmpty(thumbnailPath) && (new File(thumbnailPath)).exists()) {
                                                    videoCoverPath = thumbnailPath;
                                                }
                                            } else {
                                                thumbnailPath = null;
                                            }
                                        } finally {
                                            videoThumbnailCursor.close();
                                        }
                                    } else {
                                        thumbnailPath = null;
                                    }

                                    // Returning here still runs the finally below, so videoCursor
                                    // is closed.
                                    if (!TextUtils.isEmpty(videoCoverPath)) {
                                        return;
                                    }

                                    Bitmap bitmap = com.alibaba.wireless.security.aopsdk.replace.android.provider.MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, 1, null);

                                    // Only a thumbnail row whose file is missing gets the
                                    // generated bitmap written back; the second pass then picks it
                                    // up.
                                    if (!TextUtils.isEmpty(thumbnailPath)) {
                                        ImageUtils.saveBitmap(thumbnailPath, bitmap);
                                    }

                                    if (bitmap != null && !DoraemonSwitch.isBitmapRecycleForbidden()) {
                                        bitmap.recycle();
                                    }
                                }
                            }
                        } finally {
                            videoCursor.close();
                        }
                    }
                }

                // Adds one folder per row of a grouped image query. Grouping is by
                // bucket_display_name, so each row carries one bucket id, one image path from the
                // group and the group's size.
                private void loadImageFolders() {
                    String[] projection = new String[]{"bucket_id", "bucket_display_name", "_data", "count(_id)"};
                    // The selection closes the WHERE clause early to group the rows by bucket
                    String selection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? " 0==0) GROUP BY (bucket_display_name"
                            : " 0==0) group by bucket_display_name --(";

                    android.content.ContentResolver resolver = context.getContentResolver();
                    Cursor foldersCursor = null;

                    try {
                        foldersCursor = ContentResolver.query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "Query image folders exp: ", Log.getStackTraceString(e)));
                    }

                    if (foldersCursor != null) {
                        try {
                            while (foldersCursor.moveToNext()) {
                                String folderId = foldersCursor.getString(foldersCursor.getColumnIndex("bucket_id"));
                                String folderName = foldersCursor.getString(foldersCursor.getColumnIndex("bucket_display_name"));
                                String folderPath = foldersCursor.getString(foldersCursor.getColumnIndex("_data"));
                                // Column 3 is the count(_id) of the group.
                                int count = foldersCursor.getInt(3);

                                try {
                                    File folderFile = new File(folderPath);
                                    File parentFile = folderFile.getParentFile();
                                    // A folder is kept if its sample image or that image's
                                    // directory exists.
                                    if (folderFile.exists() || parentFile != null && parentFile.exists()) {
                                        tempFolders.add(new AlbumFolder(0, folderId, folderName, folderPath, count));
                                        PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "load exist", " folder:", folderName, " path:", folderPath, " count:" + count));
                                    }
                                } catch (Exception e) {
                                    // When folderPath is null, new File throws, and this branch
                                    // keeps the folder anyway.
                                    tempFolders.add(new AlbumFolder(0, folderId, folderName, folderPath, count));
                                    PhotoKitLogger.log(logTag, StringUtils2.concat(logPrefix, "loadOtherImageFolders", " folder:", folderName, " path:", folderPath, " count:" + count));
                                }
                            }
                        } finally {
                            // Closed here; the later check sees isClosed and does nothing.
                            if (foldersCursor != null && !foldersCursor.isClosed()) {
                                foldersCursor.close();
                            }
                        }
                    }

                    if (foldersCursor != null && !foldersCursor.isClosed()) {
                        foldersCursor.close();
                    }
                }

                // Publishes tempFolders on the handler thread. If the handler was already
                // released, nothing is published and folders stays empty.
                private void postFolders() {
                    if (AlbumModel.this.handler != null) {
                        AlbumModel.this.handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                folders.addAll(tempFolders);
                                if (callback != null) {
                                    callback.onFoldersInit();
                                }
                            }
                        });
                    }
                }
            });
            tasks.add(task);
            com.alibaba.doraemon.threadpool.Thread t = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            t.setPriority(Priority.IMMEDIATE);
            t.start(task);
        }
    }

    /**
     * Detaches the model. Tasks not yet started run nothing, and running loaders stop posting once
     * they see a null handler. Work already posted that notifies the callback finds it null.
     */
    public final void release() {
        Iterator<DeferredTask> iterator = this.tasks.iterator();
        while (iterator.hasNext()) {
            DeferredTask task = iterator.next();
            task.task = null;
        }
        this.handler = null;
        this.callback = null;
    }

    /**
     * Under growing batches, each true result counts as one posted batch and raises the next
     * limit.
     */
    private boolean reachedBatchLimit(int size) {
        boolean reached;
        if (size >= getBatchLimit()) {
            reached = true;
        } else {
            reached = false;
        }
        if (growingBatch && reached) {
            mCount.incrementAndGet();
        }
        return reached;
    }

    // With growing batches, every posted batch doubles the next batch size
    private int getBatchLimit() {
        // For example, with base 64 the limits go 64, 128, 256 as mCount goes 0, 1, 2. A MAX_VALUE
        // base is never shifted.
        if (growingBatch && batchSize != Integer.MAX_VALUE) {
            return batchSize << mCount.get();
        }
        return batchSize;
    }

    /**
     * Holds V2 image and video batches for ALL until both sides can be sent together. It is read
     * and changed only by work posted to the handler.
     */
    final class PagingState {
        private final int batchThreshold = 3;
        private List<ImageItem> imageItems;
        private List<ImageItem> videoItems;
        /**
         * Set by the posted completion runnables and read by maybeFinishAll.
         */
        boolean videoLoadDone;
        boolean imageLoadDone;
        private int videoBatchCount;
        private int imageBatchCount;
        /**
         * A side counts as ready after its own first batch, or once the other side has posted
         * three batches first.
         */
        private boolean videosReady;
        private boolean imagesReady;
        /**
         * Once true, later batches bypass the holding lists and go straight to appendImages.
         */
        boolean sentAll;

        public PagingState() {
            this.imageItems = new ArrayList<>();
            this.videoItems = new ArrayList<>();
            this.sentAll = false;
        }

        public final boolean isBothLoaded() {
            return this.imagesReady && this.videosReady;
        }

        /**
         * For example, three video batches with no image batch set imagesReady, so the caller
         * flushes the videos alone. An empty batch still counts.
         */
        public final void addVideoItems(List<ImageItem> items) {
            if (items != null && !items.isEmpty()) {
                this.videoItems.addAll(items);
            }

            this.videosReady = true;
            ++this.videoBatchCount;
            if (this.videoBatchCount >= 3 && !this.imagesReady) {
                this.imagesReady = true;
            }
        }

        public final void addImageItems(List<ImageItem> items) {
            if (items != null && !items.isEmpty()) {
                this.imageItems.addAll(items);
            }

            this.imagesReady = true;
            ++this.imageBatchCount;
            if (this.imageBatchCount >= 3 && !this.videosReady) {
                this.videosReady = true;
            }
        }

        /**
         * Images come first, then videos; the caller appends with sorting on, which restores date
         * order.
         */
        public final List<ImageItem> getAllItems() {
            ArrayList<ImageItem> allItems = new ArrayList<>(this.imageItems.size() + this.videoItems.size());
            allItems.addAll(this.imageItems);
            allItems.addAll(this.videoItems);
            return allItems;
        }
    }

    /**
     * Wall-clock milliseconds from System.currentTimeMillis for the V1 load report. A zero
     * firstImageTime or videoFirstTime means no batch had been posted when it was read.
     */
    static final class LoadTimings {
        long startTime;
        long folderStartTime;
        long folderEndTime;
        long thumbStartTime;
        long imageEndTime;
        long firstImageTime;
        int imageCount;
        long videoStartTime;
        long videoEndTime;
        long videoThumbStartTime;
        long videoThumbEndTime;
        long videoFirstTime;
        int videoCount;
        long endTime;

        private LoadTimings() {
        }
    }

    /**
     * Lets release cancel a pool task by clearing task. A task that is already running is not
     * interrupted.
     */
    static final class DeferredTask implements Runnable {
        Runnable task;

        private DeferredTask(Runnable task) {
            this.task = task;
        }

        @Override
        public final void run() {
            if (this.task != null) {
                this.task.run();
            }
        }
    }
}
