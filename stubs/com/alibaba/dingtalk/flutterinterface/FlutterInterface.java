// Plain stand-in for the Flutter container (no Flutter engine here): keeps each page link it is asked to open.
package com.alibaba.dingtalk.flutterinterface;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlutterInterface {
    private static final FlutterInterface INSTANCE = new FlutterInterface();
    private final List<Uri> opened = new CopyOnWriteArrayList<>();

    private FlutterInterface() {
    }

    public static FlutterInterface instance() {
        return INSTANCE;
    }

    public void navigate(Context context, Uri uri, FlutterFailBack failBack) {
        opened.add(uri);
    }

    /** The page links opened so far, oldest first. */
    public List<Uri> getOpened() {
        return opened;
    }
}
