// Stand-in for the base library's dynamic native-library manager (nothing is downloaded): a library is ready when
// its file lies in the app's native library folder or in files/dso; the callback hears start, then success with the
// file or an exception naming what is missing.
package com.alibaba.android.dingtalkbase.dso;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicSoManager {
    public static final String ERROR_NOT_FOUND = "so_not_found";
    private static final DynamicSoManager INSTANCE = new DynamicSoManager();

    public static DynamicSoManager getInstance() {
        return INSTANCE;
    }

    public void checkSo(String soName, OnDynamicSoLoadCallback callback) {
        checkSoList(Collections.singletonList(soName), callback);
    }

    public void loadSo(String soName, OnDynamicSoLoadCallback callback) {
        checkSo(soName, callback);
    }

    public void checkSoList(List<String> soNames, OnDynamicSoLoadCallback callback) {
        callback.onStart();
        List<File> found = new ArrayList<>();
        for (String name : soNames) {
            File file = find(name);
            if (file == null) {
                callback.onException(ERROR_NOT_FOUND, name);
                return;
            }
            found.add(file);
        }
        callback.onProgress(null, 100);
        callback.onSuccess(found.size() == 1 ? found.get(0) : found);
    }

    private static File find(String soName) {
        Context context = Doraemon.getContext();
        if (context == null) {
            return null;
        }
        String fileName = System.mapLibraryName(soName);
        String[] dirs = {context.getApplicationInfo().nativeLibraryDir,
                new File(context.getFilesDir(), "dso").getPath()};
        for (String dir : dirs) {
            if (dir != null && new File(dir, fileName).isFile()) {
                return new File(dir, fileName);
            }
        }
        return null;
    }

    public interface OnDynamicSoLoadCallback {
        void onStart();

        void onSuccess(Object object);

        void onProgress(Object object, int progress);

        void onException(String code, String message);
    }
}
