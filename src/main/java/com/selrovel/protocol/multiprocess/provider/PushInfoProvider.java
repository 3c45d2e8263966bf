/*
 * A content provider served in the push process: call() answers only "get_pid", with the push
 * process's pid as a String under "p_pid", and gives null for any other method. The uid checks are
 * the same as in MainInfoProvider: both the binder caller and the "app-uid" extra must belong to
 * this app. init() must run before CONTENT_URI is used.
 */
package com.selrovel.protocol.multiprocess.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

import com.selrovel.protocol.multiprocess.MultiProcessUtils;

/**
 * Provider of the push process: the main process reads the push process's pid through call().
 * Calls from another app's uid get null.
 */
public class PushInfoProvider extends ContentProvider {

    public static Uri CONTENT_URI;

    /**
     * Points CONTENT_URI at this app's push provider.
     */
    public static void init(Context context) {
        // The authority is the app's package name followed by ".lwp.push", matching the
        // ".lwp.main" form used for the main process.
        CONTENT_URI = Uri.parse("content://" + context.getPackageName() + ".lwp.push");
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method name is checked first, so any other method is refused before the uid checks
        // run; missing extras are checked as uid 0.
        if (!"get_pid".equals(method)
                || MultiProcessUtils.isOtherUid(getContext(), Binder.getCallingUid())
                || MultiProcessUtils.isOtherUid(getContext(), extras == null ? 0 : extras.getInt("app-uid", 0))) {
            return null;
        }
        Bundle result = new Bundle();
        // A String under "p_pid", in the same way that MainInfoProvider's get_pid returns "m_pid".
        result.putString("p_pid", String.valueOf(Process.myPid()));
        return result;
    }

    @Override
    public boolean onCreate() {
        // Needs no setup; the query, type, insert, delete and update methods below are not served
        // and return null or 0.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
