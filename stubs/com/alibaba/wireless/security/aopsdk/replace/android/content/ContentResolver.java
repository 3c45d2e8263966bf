// Stand-in for the security SDK's guarded android.content.ContentResolver calls: runs the original query.
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.database.Cursor;
import android.net.Uri;

public final class ContentResolver {
    private ContentResolver() {
    }

    public static Cursor query(android.content.ContentResolver thiz, Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder) {
        return thiz.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
